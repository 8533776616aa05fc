/*
 * Collects content roots for a workspace's application-level content. Each content set key listed
 * for the workspace is looked up among the registered application-level provider references to get
 * a label and a Java-sources flag. The set and every set nested under it are then walked breadth
 * first. Each URL on those sets' paths becomes a workspace root carrying the top-level key and
 * label, plus the application filters intersected with that set's own pattern filters.
 */
package oracle.jdevimpl.audit.model;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import oracle.ide.model.ApplicationContent;
import oracle.ide.model.ContentSet;
import oracle.ide.model.ContentSetProviderReference;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLPath;
import oracle.ide.util.IntersectedFilters;
import oracle.ide.util.PatternFilters;
import oracle.javatools.data.ListStructure;
import oracle.jdeveloper.audit.model.ContentRoot;
import oracle.jdeveloper.audit.model.ContentRootFactory;

public final class ApplicationContentRootFactory implements ContentRootFactory {

  public void getWorkspaceRoots(final Workspace workspace,
                                final IntersectedFilters applicationContentFilters,
                                final IntersectedFilters auxiliaryContentFilters,
                                final Collection<ContentRoot> roots) {
    // get known application level content sets
    final Map<String, ContentSetProviderReference> applicationContentSets =
      new HashMap();
    for (final ContentSetProviderReference ref :
         ApplicationContent.getContentSetProviderReferences()) {
      // Only application-level providers are indexed, so keys from other providers get no
      // reference; they fall back to a derived label and a false Java-sources flag.
      if (ref.applicationLevelContent()) {
        applicationContentSets.put(ref.key(), ref);
      }
    }

    // create roots for all urls of the workspace's content sets
    final ApplicationContent content =
      ApplicationContent.getInstance(workspace);
    final ListStructure contentSetList = content.getContentSetList();
    // The list is iterated while holding its iterator lock, and each URL path below is likewise
    // walked under its own lock.
    synchronized (contentSetList.iteratorLock()) {
      for (final Object object : contentSetList) {
        if (object != null) {
          final String key = object.toString();
          final ContentSetProviderReference ref =
            applicationContentSets.get(key);

          String label = ref == null ? null : ref.label();
          // Without a provider label, the label is the key's last segment in angle brackets: "a/b"
          // and "b" both give "<b>". A key ending in '/', such as "a/", uses the text before that
          // slash and gives "<a>".
          if (label == null) {
            final int index = key.lastIndexOf('/');
            if (index + 1 < key.length()) {
              label = "<" + key.substring(index + 1) + ">";
            } else {
              label = "<" + key.substring(0, index) + ">";
            }
          }

          // visit content set and get all urls
          final Queue<ContentSet> queue = new LinkedList();
          final ContentSet contentSet = content.getContentSet(key);
          queue.add(contentSet);
          while (!queue.isEmpty()) {
            final ContentSet set = queue.remove();
            final PatternFilters rootFilters = set.getPatternFilters();
            final URLPath path = set.getURLPath();

            synchronized (path.iteratorLock()) {
              for (URL url : path) {
                // One root is added per URL per set, so a URL present in several nested sets
                // yields several roots.
                roots.add(new DefaultContentRoot(url, ContentRoot.WORKSPACE, key,
                                                 label,
                                                 ref == null ? false :
                                                  ref.canContainJavaSources(),
                                                 applicationContentFilters.intersectWith(rootFilters)));
              }
            }
            for (int i = 0, length = set.countContentSets();
                                               i < length; i++) {
              queue.add(set.getContentSet(i));
            }
          }
        }
      }
    }
  }


  public void getProjectRoots(final Workspace workspace,
                              final Project project,
                              final IntersectedFilters projectContentFilters,
                              final IntersectedFilters auxiliaryContentFilters,
                              final Collection<ContentRoot> roots) {
    // do nothing
  }
}
