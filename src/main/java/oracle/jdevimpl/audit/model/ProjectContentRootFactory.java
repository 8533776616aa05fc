/*
 * Turns the content sets configured on a project into audit content roots, one root per URL. It
 * first indexes every registered content-set provider by key, collecting display labels and which
 * keys may hold Java sources. It then walks each project content set and its nested sets
 * breadth-first. Each root carries the top-level set's key and label, whether that key can hold
 * Java, and the project filters intersected with the visited set's own pattern filters. Workspace
 * roots are not produced here.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import oracle.ide.model.ContentSet;
import oracle.ide.model.ContentSetProviderReference;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.Workspace;
import oracle.ide.util.IntersectedFilters;
import oracle.ide.util.PatternFilters;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.audit.model.ContentRoot;
import oracle.jdeveloper.audit.model.ContentRootFactory;

/**
 * {@link ContentRootFactory} for {@link Project}
 * elements.
 *
 */
public class ProjectContentRootFactory implements ContentRootFactory {

  /**
   * {@inheritDoc}
   * 
   * @param workspace
   *          {@inheritDoc}
   * @param applicationContentFilters
   *          {@inheritDoc}
   * @param auxiliaryContentFilters
   *          {@inheritDoc}
   * @param roots
   *          {@inheritDoc}
   */
  @Override
  public void getWorkspaceRoots (Workspace workspace,
                                 IntersectedFilters applicationContentFilters,
                                 IntersectedFilters auxiliaryContentFilters,
                                 Collection<ContentRoot> roots)
  {
  }

  /**
   * {@inheritDoc}
   * 
   * @param workspace
   *          {@inheritDoc}
   * @param project
   *          {@inheritDoc}
   * @param projectContentFilters
   *          {@inheritDoc}
   * @param auxiliaryContentFilters
   *          {@inheritDoc}
   * @param roots
   *          {@inheritDoc}
   */
  @Override
  public void getProjectRoots (Workspace workspace,
                               Project project,
                               IntersectedFilters projectContentFilters,
                               IntersectedFilters auxiliaryContentFilters,
                               Collection<ContentRoot> roots)
  {
    // Maps provider key to display label; keys with no provider fall back to a label built from
    // the key below.
    Map<String,String> labels = new HashMap<String,String>();
    Set<String> javaContentSets = new HashSet<String>();
    ContentSetProviderReference[] refs =
      ProjectContent.getContentSetProviderReferences();
    for (ContentSetProviderReference provider : refs)
    {
      labels.put(provider.key(), provider.label());
      if (provider.canContainJavaSources())
        javaContentSets.add(provider.key());
    }
    ProjectContent content = ProjectContent.getInstance(project);
    ListStructure contents = content.getContentSetList();
    // Null entries in the content-set list are skipped; every other entry is used by its string
    // form as the key.
    for (Object keyOrNull : contents)
    {
      if (keyOrNull == null)
        continue;
      String key = keyOrNull.toString();
      ContentSet contentSet = content.getContentSet(key);
      // Breadth-first walk: nested sets are queued after the current set's URLs are emitted, so
      // every root from a nested set is reported under the outer set's key and label.
      Queue<ContentSet> q = new LinkedList<ContentSet>();
      q.add(contentSet);
      while (!q.isEmpty())
      {
        ContentSet cs = q.remove();
        PatternFilters rootFilters = cs.getPatternFilters();
        for (URL url : cs.getURLPath().asList())
        {
          String label = labels.get(key);
          if (label == null)
          {
            // The fallback label is the last path segment in angle brackets: key "a/b" gives
            // "<b>"; with a trailing slash, "a/" gives "<a>".
            int slash = key.lastIndexOf('/');
            if (slash + 1 < key.length())
              label = "<" + key.substring(slash + 1) + ">";
            else
              label = "<" + key.substring(0, slash) + ">";
          }
          // Filters come from the set being visited, not the outer one, so each root keeps its own
          // patterns.
          roots.add(new DefaultContentRoot(url, ContentRoot.PROJECT, key,
                                           label,
                                           javaContentSets.contains(key),
                                           projectContentFilters.intersectWith(rootFilters)));
        }
        int count = cs.countContentSets();
        for (int i = 0; i < count; ++i)
          q.add(cs.getContentSet(i));
      }
    }
  }
}
