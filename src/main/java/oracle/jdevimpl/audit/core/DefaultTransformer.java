/*
 * Turns audit violations into fix actions and applies their transforms inside one command
 * transaction. Building an action creates transform contexts for each violation and injects the
 * transform's deferred bean properties. It then checks applicability with a dry run that resolves
 * each context's construct and its reflective isApplicable, isQueryRequired, query and apply
 * methods without editing anything. Applying an action groups violations by the model of their
 * first context and, for each violation, rechecks applicability, runs any queries, makes models
 * writable, compares change ids and invokes apply on every context in order. A Sequencer holds at
 * most one model read at a time and wraps consecutive contexts of the same adapter class in a
 * transform sequence. A TransformEndCommand then records the applied fixes in the audit model, and
 * models that were clean before are saved.
 */
package oracle.jdevimpl.audit.core;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;

import javax.swing.Action;
import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ideimpl.controller.CommandExecutionTracker;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.util.ArrayMap;
import oracle.javatools.util.ArraySortedSet;
import oracle.javatools.util.FormatBundle;
import oracle.javatools.util.Log;
import oracle.javatools.util.NullArgumentException;
import oracle.javatools.util.Tuple;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.AuditPreferences;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.DeferredSetter;
import oracle.jdeveloper.audit.extension.ExtensionBean;
import oracle.jdeveloper.audit.extension.SuppressionSchemeDefinition;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAccessError;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.model.TextFileModelAdapter;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.DefaultTransformsAction;
import oracle.jdeveloper.audit.service.HasSuppressionName;
import oracle.jdeveloper.audit.service.Iteration;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.ProfileRepository;
import oracle.jdeveloper.audit.service.TransformAction;
import oracle.jdeveloper.audit.service.Transformer;
import oracle.jdeveloper.audit.service.TransformerListener;
import oracle.jdeveloper.audit.service.TransformerQueryInterceptor;
import oracle.jdeveloper.audit.service.Violation;
import oracle.jdeveloper.audit.transform.CompositeTransform;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformAdapter;
import oracle.jdeveloper.audit.transform.TransformContext;
import oracle.jdeveloper.audit.transform.TransformFailedException;
import oracle.jdeveloper.audit.transform.TransformSequenceContext;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.util.Beans;

public class DefaultTransformer implements Transformer
{
  // ------------------------------------------------------------------------
  //                            Construction and Initialization
  // ------------------------------------------------------------------------
  /**
   * Creates a default transformer.
   */
  public DefaultTransformer()
  { }
  
  // ------------------------------------------------------------------------
  //                            Transformer Methods
  // ------------------------------------------------------------------------
  /**
   * Sets whether query-required transforms may perform queries. 
   * Queries are allowed by default.
   *
   * @param includeQuery <code>true</code> to allow querying
   */
  public void setQueryAllowed(boolean includeQuery)
  {
    LOG.trace("query allowed {0}", includeQuery);
    // The flag is read in two places. methods() rejects a context whose transform has a query
    // method but no isQueryRequired method. DefaultTransformAction.apply skips a violation when a
    // query would be needed.
    queryAllowed = includeQuery;
  }
  
  /**
   * Sets an interceptor for query-based methods of a transform.
   * The intercept method should be {@code public} and have two parameters:
   * a {@code TransformContext} and the construct at the context's location.
   *
   * @param transform a transform
   * @param interceptor an interceptor for the transform
   */
  public void setQueryInterceptor(
    Transform transform, TransformerQueryInterceptor interceptor)
  {
    // The map is created lazily, so it stays null until the first call. A second call for the same
    // transform replaces the earlier interceptor. DefaultTransformAction.apply uses this map only
    // when no interceptor was stored on the action itself.
    if (interceptors == null)
      interceptors = new HashMap<Transform, TransformerQueryInterceptor>();
    interceptors.put(transform, interceptor);
  }
  
  /**
   * Gets the violations from a set of items that have default transforms.
   *
   * @param model the model
   * @param items the items, or <code>null</code> for all the model's violations
   * @return the violations
   */
  private List<Violation> getViolationsWithDefaultTransforms(
    AuditModel model, Object[] items)
  {
    final List<Violation> violations = new ArrayList<Violation>();
    // With null items the model root is the single starting point, so every violation under the
    // root is scanned; null entries in a supplied array are skipped.
    for (Object item : items != null ? items : new Object[] { model.getRoot() })
    {
      if (item != null)
      {
        model.iterateViolations(item, new Iteration() 
        {
          public boolean iteration(Object item)
          {
            Violation v = (Violation)item;
            if (v.getDefaultTransform() != null)
              violations.add(v);
            // Returning true keeps the iteration going, so every violation under the item is
            // visited, not just the first with a default transform.
            return true;
          }
        });
      }
    }
    return violations;
  }
  
  /**
   * Creates the context array for a transform applied to a violation.
   * Injects bean properties of the transform.
   * 
   * @param t a transform
   * @param v a violation
   * @return a transform context array
   */
  private TransformContext[] createContexts(Transform t, Violation v)
  {
    // Setter expressions are evaluated against the shared expressionContext, with the transform,
    // rule and violation as its bean, so the transform's properties reflect this violation before
    // it creates contexts.
    Map<String, DeferredSetter> setters = t.setters();
    if ((setters != null) && !setters.isEmpty())
    {
      expressionContext.setBean(t, v.getRule(), v);
      for (Map.Entry<String, DeferredSetter> e : setters.entrySet())
      {
        DeferredSetter s = e.getValue();
        try
        {
          s.set(t, expressionContext);
        }
        catch (Throwable th)
        {
          s.log("property ''{0}'' of ''{1}'' not set to \"{2}\": {3}", 
            e.getKey(), t, s.getText(), th);
          // One failing setter abandons the whole transform: the empty array makes every caller
          // treat it as not applicable.
          return NO_TRANSFORMS;
        }
      }
      // Clearing drops the bean references so the next evaluation starts from an empty context.
      expressionContext.clear();
    }
    
    // Each component of a composite has its own setters evaluated with itself as the bean, one
    // component at a time.
    if (t instanceof CompositeTransform)
      for (Transform subt : ((CompositeTransform)t).getComponents())
      {
        setters = subt.setters();
        if ((setters == null) || setters.isEmpty())
          continue;
        expressionContext.setBean(subt, v.getRule(), v);
        for (Map.Entry<String, DeferredSetter> e : setters.entrySet())
        {
          DeferredSetter s = e.getValue();
          try
          {
            s.set(subt, expressionContext);
          }
          catch (Throwable x)
          {
            s.log("property ''{0}'' of ''{1}'' not set to \"{2}\": {3}", 
              e.getKey(), subt, s.getText(), x);
            return NO_TRANSFORMS;
          }
        }
        expressionContext.clear();
      }
      
    TransformContext[] contexts;
    try
    {
      contexts = t.createContexts(v);
      // A null array, an empty array and a first context without a model all collapse to
      // NO_TRANSFORMS, so callers need only test for length zero. Later code relies on
      // contexts[0].getModel() being non-null; scan, for example, groups violations by it.
      if ((contexts == null) || (contexts.length == 0))
      {
        LOG.trace("transform {0} returned no contexts for {1}", t, v);
        contexts = NO_TRANSFORMS;
      }
      else if (contexts[0].getModel() == null)
      {
        LOG.trace(
          "transform {0} returned first context {1} with null model for {2}", 
          t, contexts[0], v);
        contexts = NO_TRANSFORMS;
      }
    }
    catch (Exception e)
    {
      LOG.trace("transform {0} failed to create contexts for {1}: {2}", 
        t, v, e, "unused");
      contexts = NO_TRANSFORMS;
    }
    return contexts;
  }
  
  /**
   * Returns whether a transform is applicable to its initial contexts.
   * The contexts are not updated, and no query-required transform is executed.
   *
   * @param contexts contexts for a transform
   * @return whether a transform is applicable
   */
  private boolean isApplicable(TransformContext[] contexts)
  {
    // An empty context array, which createContexts returns on any failure, is never applicable.
    if (contexts.length == 0) return false;
    // expensive because of constructs and thread transitions
    Sequencer sequencer = new Sequencer();
    // These scratch structures are thrown away after the check. The instance-wide transformable
    // cache is shared, so an answer computed here for a model/adapter pair is reused by later
    // checks.
    Map<ModelAdapter, Integer> original = 
      new HashMap<ModelAdapter, Integer>();
    Method[][] methods = new Method[contexts.length][];
    Object[] constructs = new Object[contexts.length];
    try
    {
      return 
        isApplicable(
          sequencer, 
          transformable, 
          contexts, 
          original, methods, constructs);
    }
    catch (InterruptedException e)
    {
      // The interrupt flag is restored so callers further up can still see it; the result is
      // false.
      Thread.currentThread().interrupt();
    }
    catch (ModelAccessError e)
    { }
    catch (RuntimeException e)
    {
      AuditLogger.error(e, "exception caught while evaluating transform {0}: {1}", contexts[0].getTransform(), e);
    }
    catch (Exception e)
    { }
    finally
    {
      try
      {
        // The finally block releases the read held on the last model visited, even after an
        // exception, so beginRead and endRead calls stay balanced.
        sequencer.maybeTransition(null);
      }
      catch (InterruptedException es)
      {
        Thread.currentThread().interrupt();
      }
    }
    return false;
  }

  /**
   * Returns whether a transform is applicable to its initial contexts.
   * The contexts are not updated, and no query-required transform is executed.
   * Leverages information computed by a pending application.
   *
   * @param sequencer a sequencer to use to track transitions among targets
   * @param transformable a cache of transformable models and adapters
   * @param contexts contexts for a transform
   * @param original map for tracking original model version used in application
   * @param methods cache of methods
   * @param constructs cache of constructs
   * @return whether a transform is applicable
   * @throws InterruptedException if the transform was cancelled
   */
  private boolean isApplicable(Sequencer sequencer, 
                               Map<Tuple<ModelAdapter, TransformAdapter>, Boolean>
                                 transformable,
                               TransformContext[] contexts, 
                               Map<ModelAdapter, Integer> original,
                               Method[][] methods,
                               Object[] constructs) 
    throws InterruptedException, IllegalAccessException, 
           InvocationTargetException
  {
    // pending collects the locations that earlier contexts of this transform will create or move
    // to. deleted collects the URLs of models that earlier contexts delete. Later contexts are
    // checked against the state the transform would leave behind.
    Set<URL> pending = new HashSet<URL>();
    Set<URL> deleted = new HashSet<URL>();
    for (int i = 0; i < contexts.length; ++i)
    {
      TransformContext c = contexts[i];
      TransformAdapter ta = c.getAdapter();
      TransformContext.Shape shape = c.getShape();
      Location initialLocation = c.getLocation();
      ModelAdapter model = c.getModel();
      URL pendingLocation = c.getPendingLocation();
      // A context with an initial location acts on an existing model. One without must be a WRITE
      // to a file that an earlier context creates.
      if (initialLocation != null)
      {
        // For example, if context 0 is a DELETE of model A, context 1 on model A is rejected here.
        if (deleted.contains(model.getUrl()))
        {
          LOG.trace("skip {0} because predecessor context deletes location", c);
          return false;
        }
        if (pendingLocation != null)
        {
          // A pending location is only valid for the MOVE and CREATE shapes.
          assert (shape == TransformContext.Shape.MOVE) || (shape == TransformContext.Shape.CREATE);
          // The transform is inapplicable if two contexts create the same target, if the target
          // already exists on disk, or if it cannot be created.
          if (pending.contains(pendingLocation))
          {
            LOG.trace("skip {0} because predecessor context creates pending location", c);
            return false;
          }
          if (URLFileSystem.exists(pendingLocation))
          {
            LOG.trace("skip {0} because pending location exists", c);
            return false;
          }
          if (!URLFileSystem.canCreate(pendingLocation))
          {
            LOG.trace("skip {0} because pending location not creatable", c);
            return false;
          }
          pending.add(pendingLocation);
        }
        else 
        {
          if (c.getShape() == TransformContext.Shape.DELETE)
            deleted.add(model.getUrl());
        }

        // The read on the model is taken before the adapter or the construct is queried. It stays
        // held until a context on a different model, or the caller, releases it.
        sequencer.maybeTransition(model);
        
        // Whether an adapter can transform a model is computed once per model/adapter pair and
        // cached in the map passed in.
        if (!transformable.computeIfAbsent(
               new Tuple<ModelAdapter, TransformAdapter>(model, ta), 
               b -> ta.isTransformable(model)))
        {
          LOG.trace("skip {0} because model not transformable", c);
          return false;
        }
        
        if (!c.getAdapter().isTransformable(c.getLocation()))
        {
          LOG.trace("skip {0} because location not transformable", c);
          return false;
        }
        // Only the first change id seen for each model is kept, so apply can later tell whether
        // the model changed between this check and the edit.
        original.computeIfAbsent(model, m -> getVersion(model));
        Object construct;
        // The construct and its methods are stored per context index so apply can reuse them
        // instead of resolving them again.
        constructs[i] = construct = model.getConstruct(initialLocation);
        Method[] ms;
        ms = methods[i] = methods(c, construct);
        if (ms == null)
          {
            LOG.trace("skip {0} because no methods are applicable", c);
            return false;
          }
        // Index 0 holds the isApplicable method. When the transform has none, the context counts
        // as applicable because an apply method was found.
        Method m = ms[0];
        if (m != null)
          {
            if (!invokeBoolean(c.getTransform(), m, c, construct))
              {
                LOG.trace("skip {0} because {1} returned false", c, m);
                return false;
              }
            LOG.trace("isApplicable: {0} returned true", m);
          }
      }
      else
      {
        // A context without an initial location is valid only when an earlier context of the same
        // transform has recorded its pending location.
        assert pendingLocation != null;
        assert shape == TransformContext.Shape.WRITE;
        if (!pending.contains(pendingLocation))
        {
          LOG.trace("skip {0} because no predecessor context creates pending location", c);
          return false;
        }
      }
    }
    // The result is true only when every context passed, so a single failing context rejects the
    // whole transform.
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public List<TransformAction> createTransformActions(
    Violation violation, TransformerListener listener, AuditModel model)
  {
    // Wraps the violation in a one-element list and goes through the collection overload.
    return createTransformActions(
      Collections.singletonList(violation), listener, model);
  }

  /**
   * {@inheritDoc}
   */
  public List<TransformAction> createTransformActions(
    Collection<? extends Violation> violations, 
    TransformerListener listener, AuditModel model)
  {
    // Passing a null profile makes the four-argument overload fall back to the assist profile
    // named in the preferences.
    return createTransformActions(violations, null, listener, model);
  }

  /**
   * Answers whether any violation has at least one applicable suppression fix or standard fix. It
   * returns at the first one found, so later violations are not examined.
   */
  public boolean hasTransforms(
    Collection<? extends Violation> violations, Profile profile)
  {
    boolean ret = false;
    // Without a profile, the assist profile named in the audit preferences is looked up in the
    // default repository under the code-assist rules id.
    if (profile == null)
    {
      AuditManager m = AuditManager.getAuditManager();
      AuditPreferences p = m.getPreferences();
      ProfileRepository r = m.getDefaultProfileRepository();
      String pid = p.getAssistProfile();
      String rid = "oracle.ide.audit.code-assist-rules";
      profile = r.getProfile(pid, rid);
    }
    // Each suppression scheme defined by extensions is built from the profile only when the
    // profile defines it. It is kept only when the bean could be created and is enabled.
    Map<String, ExtensionBean> extra = new HashMap<String, ExtensionBean>();
    Collection<SuppressionScheme> schemes = new ArrayList<SuppressionScheme>();
    Collection<SuppressionSchemeDefinition> schemeDefinitions = 
      AuditHook.getAuditHook().getSuppressionSchemes();
    for (SuppressionSchemeDefinition ssd : schemeDefinitions)
    {
      if (profile.getDefinition(ssd.getId()) == null) continue;
      SuppressionScheme scheme = 
        (SuppressionScheme)profile.createBean(ssd, false, extra);
      if ((scheme != null) && scheme.isEnabled())
        schemes.add(scheme);
    }    
    for (Violation v : violations)
    {
      Rule rule = v.getRule();
      // A violation without a rule is rejected with an exception rather than skipped.
      if (rule == null)
        throw new NullArgumentException(
          "null rule in " + v.getClass());
      
      // handle suppression fixes
      if (!rule.mandatoryError() && !rule.assist() &&
          (v.getSuppressionCount() == 0))
      {
        // Suppression fixes are offered only for rules that are neither mandatory errors nor
        // assists, and only for violations whose suppression count is zero. The sorted set merges
        // the rule's aliases with its id and drops duplicates.
        SortedSet<String> ids = new ArraySortedSet<String>();
        Set<String> aliases = 
          AuditHook.getAuditHook().getSuppressionNames(rule.definition());
        if (aliases != null)
          ids.addAll(aliases);
        ids.add(rule.id());
        for (SuppressionScheme s : schemes)
          for (Transform t : s.getTransforms())
          {
            ((HasSuppressionName)t).setSuppressionName(ids.first());
            TransformContext[] contexts = createContexts(t, v);
            for (String id : ids)
            {
              ((HasSuppressionName)t).setSuppressionName(id);
              // Any one applicable id is enough to answer true.
              if (isApplicable(contexts)) return true;
            }
          }
      }
      // Standard fixes are tried after the suppression fixes of the same violation.
      for (int i = 0; i < v.getTransformCount(); ++i)
      {
        Transform t = v.getTransform(i);
        TransformContext[] contexts = createContexts(t, v);
        if (isApplicable(contexts)) return true;
      }
    }
    // Reaching this line means no fix was applicable, and the result is false.
    return ret;
  }
  
  /**
   * Considers only the violations' own transforms, ignoring suppression schemes and profiles, and
   * returns at the first applicable one.
   */
  public boolean hasStandardTransforms(Collection<? extends Violation> violations)
  {
    // handle standard fixes
    for (Violation v : violations)
    {
      for (int i = 0; i < v.getTransformCount(); ++i)
      {
        Transform t = v.getTransform(i);
        TransformContext[] contexts = createContexts(t, v);
        if (isApplicable(contexts)) return true;
      }
    }
    return false;
  }

  /**
   * Works like hasTransforms, except that only suppression fixes count.
   */
  public boolean hasSuppressionTransforms(
    Collection<? extends Violation> violations, Profile profile)
  {
    boolean ret = false;
    if (profile == null)
    {
      AuditManager m = AuditManager.getAuditManager();
      AuditPreferences p = m.getPreferences();
      ProfileRepository r = m.getDefaultProfileRepository();
      String pid = p.getAssistProfile();
      String rid = "oracle.ide.audit.code-assist-rules";
      profile = r.getProfile(pid, rid);
    }
    Map<String, ExtensionBean> extra = new HashMap<String, ExtensionBean>();
    Collection<SuppressionScheme> schemes = new ArrayList<SuppressionScheme>();
    Collection<SuppressionSchemeDefinition> schemeDefinitions = 
      AuditHook.getAuditHook().getSuppressionSchemes();
    for (SuppressionSchemeDefinition ssd : schemeDefinitions)
    {
      if (profile.getDefinition(ssd.getId()) == null) continue;
      SuppressionScheme scheme = 
        (SuppressionScheme)profile.createBean(ssd, false, extra);
      // As in hasTransforms, a scheme that fails to build here is skipped before isEnabled is
      // called.
      if ((scheme == null) || !scheme.isEnabled()) 
        continue;
      schemes.add(scheme);
    }    
    for (Violation v : violations)
    {
      Rule rule = v.getRule();
      if (rule == null)
        throw new NullArgumentException(
          "null rule in " + v.getClass());
      
      // handle suppression fixes
      if (!rule.mandatoryError() && !rule.assist() &&
          (v.getSuppressionCount() == 0))
      {
        Set<String> ids = new ArraySortedSet<String>();
        Set<String> aliases = 
          AuditHook.getAuditHook().getSuppressionNames(rule.definition());
        if (aliases != null)
          ids.addAll(aliases);
        ids.add(rule.id());
        for (SuppressionScheme s : schemes)
          for (Transform t : s.getTransforms())
          {
            for (String id : ids)
            {
              ((HasSuppressionName)t).setSuppressionName(id);
              // Contexts are rebuilt after each suppression name is set, so each id is checked
              // with contexts created while that name is in force.
              TransformContext[] contexts = createContexts(t, v);
              if (isApplicable(contexts)) return true;
            }
          }
      }
    }
    // False when no suppression transform is applicable to any violation, which includes an empty
    // collection.
    return ret;
  }
  
  /**
   * {@inheritDoc}
   */
  public List<TransformAction> createTransformActions(
    Collection<? extends Violation> violations, 
    Profile profile, TransformerListener listener, AuditModel model)
  {
    // Without a profile, the assist profile named in the preferences is used, as in hasTransforms.
    if (profile == null)
    {
      AuditManager m = AuditManager.getAuditManager();
      AuditPreferences p = m.getPreferences();
      ProfileRepository r = m.getDefaultProfileRepository();
      String pid = p.getAssistProfile();
      String rid = "oracle.ide.audit.code-assist-rules";
      profile = r.getProfile(pid, rid);
    }
    
    // Schemes missing from the profile, schemes that could not be built and disabled schemes are
    // all left out.
    Map<String, ExtensionBean> extra = new HashMap<String, ExtensionBean>();
    Collection<SuppressionScheme> schemes = new ArrayList<SuppressionScheme>();
    Collection<SuppressionSchemeDefinition> schemeDefinitions = 
      AuditHook.getAuditHook().getSuppressionSchemes();
    for (SuppressionSchemeDefinition ssd : schemeDefinitions)
    {
      if (profile.getDefinition(ssd.getId()) == null) continue;
      SuppressionScheme scheme = 
        (SuppressionScheme)profile.createBean(ssd, false, extra);
      if ((scheme == null) || !scheme.isEnabled()) 
        continue;
      schemes.add(scheme);
    }
    // ids holds the button labels already used, across all violations, so a fix with a given label
    // is offered only once. For example, two violations whose fixes bind to the same label yield
    // one action, tied to the first violation.
    List<TransformAction> actions = new ArrayList<TransformAction>();
    Set<String> ids = new HashSet<String>();
    for (Violation v : violations)
    {
      Rule rule = v.getRule();
      // The icon of the rule's severity is used for every action built for this violation.
      Icon  icon = rule.getSeverity().getIcon();
      
      for (int i = 0; i < v.getTransformCount(); ++i)
      {
        Transform t = v.getTransform(i);
        TransformContext[] contexts = createContexts(t, v);
        // A transform with no contexts gets no action at all. A transform that has contexts but
        // fails the applicability check still gets an action, disabled and with an explanatory
        // tooltip.
        if (contexts.length == 0) continue;
        String button = t.boundLabel(contexts[0]);
        if (ids.add(button)) // avoid potential duplicates
          {
            TransformAction action =
              new DefaultTransformAction(button, icon,
                                         Collections.singletonList(v),
                                         t, null, listener, model);
            if (!isApplicable(contexts))
            {
              action.setEnabled(false);
              action.putValue(Action.SHORT_DESCRIPTION,
                              AuditBundle.get("transform.disabled.tip"));
            }
            actions.add(action);
          }
      }
      // handle suppression fixes
      if (!rule.mandatoryError() && !rule.assist() &&
          (v.getSuppressionCount() == 0))
      {
        // Aliases come first and the rule id last, so the loop can tell an alias from the id by
        // whether more entries follow.
        List<String> aliases = new ArrayList<String>();
        Set<String> a = 
          AuditHook.getAuditHook().getSuppressionNames(rule.definition());
        if (a != null)
          aliases.addAll(a);
        aliases.add(rule.id());
        String ruleLabel = rule.label();
                
        for (SuppressionScheme s : schemes)
        {
          String schemeLabel = s.label();   
          for (Transform t : s.getTransforms())
          {
            for (Iterator<String> idsit = aliases.iterator(); idsit.hasNext(); )
            {
              String id = idsit.next();
              ((HasSuppressionName)t).setSuppressionName(id);
              TransformContext[] contexts = createContexts(t, v);
              if (contexts.length == 0) continue;
              String button;
              // Every entry but the last is an alias and gets the alias label; the last entry, the
              // rule id, gets the id label. All aliases share one label, so only the first alias
              // that yields contexts can claim it.
              if (idsit.hasNext())
                {
                  button = BUNDLE.get("transform.suppress.alias.label",
                                      new Object[] {ruleLabel, schemeLabel});
                }
              else
                button = BUNDLE.get("transform.suppress.id.label",
                                    new Object[] {ruleLabel, schemeLabel});
              // Unlike a standard fix, an inapplicable suppression fix is left out instead of
              // being shown disabled.
              if (ids.add(button))
                // this test catches duplicates
                if (isApplicable(contexts))
                  {
                    Map<String, Object> properties = new ArrayMap<String, Object>();
                    // The chosen name is stored as a bean property because the shared transform's
                    // suppression name is reset to null after this loop. The action puts the name
                    // back on the transform when it runs.
                    properties.put("suppressionName", id);
                    TransformAction action =
                      new DefaultTransformAction(button, icon,
                                                 Collections.singletonList(v),
                                                 t, 
                                                 properties,
                                                 listener,
                                                 model);
                    actions.add(action);
                  }
            }
            ((HasSuppressionName)t).setSuppressionName(null);
          }
        }
      }
    }
    return actions;
  }

  /**
   * {@inheritDoc}
   */
  public DefaultTransformsAction createDefaultTransformsAction(
    String label,
    Collection<? extends Violation> violations, 
    TransformerListener listener, AuditModel model)
  {
    // The action has no explicit transform, so when run it uses each violation's default
    // transform. It starts disabled and is enabled once any violation's default fix is applicable.
    DefaultTransformsAction action =
      new DefaultTransformAction(
        label != null ? label : BUNDLE.get("apply-default-fixes.label"),
        OracleIcons.getIcon("fix.png"), violations, null, null, listener, 
        model);
    action.setEnabled(false);
    // check to see if current violations have default fixes
    for (Violation v : violations)
    {
      Transform t = v.getDefaultTransform();
      if (t == null) continue;
      TransformContext[] contexts = createContexts(t, v);
      boolean applicable = isApplicable(contexts);
      if (applicable)
      {
        action.setEnabled(true);
      }
    }
    return action;
  }
    
  /**
   * {@inheritDoc}
   */
  public DefaultTransformsAction createDefaultTransformsAction(
    String label, AuditModel model, Object[] items, 
    TransformerListener listener)
  {
    // Collects the violations under the items that have a default transform, then reuses the
    // collection overload.
    List<Violation> violations = getViolationsWithDefaultTransforms(model, items);
    return createDefaultTransformsAction(label, violations, listener, model);
  }
  
  public Throwable applyDefaultTransforms(String label, 
                                          Collection<? extends Violation> violations,
                                          TransformerListener listener,
                                          AuditModel model)
  {
    DefaultTransformsAction action =
      createDefaultTransformsAction(label, violations, listener, model);
    // Applying runs synchronously. The result is the first failure that no listener handled, or
    // null.
    Throwable exception = action.apply();
    return exception;
  }

  /**
   * {@inheritDoc}
   * 
   * @param model the model
   * @param items the selected items
   * @param listener a transform listener
   */
  public Throwable applyDefaultTransforms(String label, AuditModel model,
                               Object[] items, TransformerListener listener)
  {
    List<Violation> violations = 
      getViolationsWithDefaultTransforms(model, items);
    // With nothing to fix, no action is created and null is returned.
    if (violations.isEmpty())
      return null;
    Throwable exception = 
      applyDefaultTransforms(label, violations, listener, model);
    return exception;
  }

  // ------------------------------------------------------------------------
  //                              Implementation Methods
  // ------------------------------------------------------------------------
  /**
   * Obtains the methods for a transform context.
   *
   * @param context a transform context
   * @param construct the context's construct
   * @return the array of methods to invoke or <code>null</code>
   */
  private Method[] methods(TransformContext context, Object construct)
  {
    // The result array is laid out as isApplicable, isQueryRequired, query, apply. Only apply is
    // required; the other three entries may be null.
    Transform transform = context.getTransform();
    try
    {
      // A null construct, which occurs when a location no longer resolves, means the context is
      // not applicable.
      if (construct == null)
      {
        LOG.trace("not applicable: construct null");
        return null;
      }
      Class<?> constructClass = construct.getClass();
      Method apply = method("apply", transform, context, construct);
      if (apply == null)
      {
        LOG.trace("not applicable: no apply method in {0}", constructClass);
        return null;
      }
      Method query, queryRequired;
      queryRequired = method("isQueryRequired", transform, context, construct);
      query = method("query", transform, context, construct);
      // A transform with a query method but no isQueryRequired method always needs its query, so
      // it is rejected outright when queries are disallowed. One that has isQueryRequired is
      // decided at apply time.
      if (!queryAllowed && (query != null) && (queryRequired == null))
      {
        LOG.trace("not applicable: query required but queries disallowed");
        return null;
      }
      Method applicable;
      applicable= method("isApplicable", transform, context, construct);
      return new Method[] { 
        applicable, queryRequired, query, apply };
    }
    catch (Throwable e)
    {
      // Any failure while resolving methods is logged and treated as not applicable.
      AuditLogger.error(e, "exception caught while evaluating transform {0}: {1}", transform, e);
      return null;
    }
  }
  
  /**
   * Invokes a method that returns a boolean.
   */
  private boolean invokeBoolean(Object targetOrInterceptor, Method method,
                               TransformContext context, Object construct) 
                      throws IllegalAccessException, InvocationTargetException
  {
    // Anything other than Boolean.TRUE, including a null or non-boolean result, counts as false.
    return Boolean.TRUE.equals(invoke(targetOrInterceptor, method, context, construct));
  }
  
  /**
   * Invokes a method.
   */
  private Object invoke(Object targetOrInterceptor, Method method,
                               TransformContext context, Object construct) 
                      throws IllegalAccessException, InvocationTargetException
  {
    Object[] arguments = {context, construct};
    // The target is either the transform or an interceptor; either way it receives the context and
    // the construct as its two arguments. Exceptions thrown by the method arrive wrapped in
    // InvocationTargetException.
    return method.invoke(targetOrInterceptor, arguments);
  }
  
  /**
   * Obtains the most specific method of the given name for a context/construct 
   * class pair.
   */
  private Method method(String name, Object interceptor,
                        TransformContext context, Object construct)
  {
    // Resolution is keyed by method name and by the runtime classes of target, context and
    // construct, so one transform can yield different methods for different construct types.
    Class<?> interceptorClass = interceptor.getClass();
    @SuppressWarnings("unchecked")
    Class<? extends TransformContext>
    contextClass = (Class<? extends TransformContext>)context.getClass();
    Class<?> constructClass = construct.getClass();
    String key = 
      name + interceptorClass.getName() + contextClass.getName() + constructClass.getName();
    // A result already cached for this key is returned directly.
    Method method = mostSpecificMethods.get(key);
    if (method != null) return method;
    // getMethods lists only public methods, including inherited ones, so a candidate must be
    // public; the per-class array is cached.
    Method[] methods = allMethods.computeIfAbsent(interceptorClass, k -> interceptorClass.getMethods());
    List<Method> maxSpecific = new ArrayList<>();
    for (Method m: methods)
    {
      if (name.equals(m.getName()))
      {
        Class<?> returnType = m.getReturnType();
        if ("isApplicable".equals(name) && !boolean.class.equals(returnType))
          AuditLogger.error(
            "Method {0} ignored because return type is not boolean", m);
        else
          if ("query".equals(name) && 
              !returnType.equals(boolean.class))
            AuditLogger.error(
              "Method {0} ignored because return type is not boolean", m);
            
        Class<?>[] params = m.getParameterTypes();
        // A candidate must take exactly two parameters whose types accept the runtime context
        // class and construct class.
        if (params.length == 2)
        {
          Class<?> paramContextClass = params[0];
          if (paramContextClass.isAssignableFrom(contextClass))
          {
            Class<?> paramConstructClass = params[1];
            if (paramConstructClass.isAssignableFrom(constructClass))
            {
              if (maxSpecific.isEmpty())
              {
                maxSpecific.add(m);
              }
              else
              {
                // Each kept candidate is compared with the new one. If both of its parameter types
                // are supertypes of the new one's, the new one replaces it; if only one is, the
                // new one is kept beside it. For example, with apply(TransformContext, Object)
                // kept and apply(TransformContext, String) found, both checks hold and the String
                // version replaces the Object version.
                for (ListIterator<Method> pi = maxSpecific.listIterator(); pi.hasNext(); )
                {
                  Method msf = pi.next();
                  Class<?>[] mssf = msf.getParameterTypes();
                  boolean cf = 
                    mssf[0].isAssignableFrom(paramContextClass);
                  boolean cc = 
                    mssf[1].isAssignableFrom(paramConstructClass);
                  if (cf && cc)
                  {
                    pi.remove();
                    pi.add(m);
                  }
                  else if (cf || cc)
                    pi.add(m);
                }
              }
            }
          }
        }
      }
    }
    // A single survivor is the answer. None, or several that do not dominate one another, yields
    // null, and an ambiguity is reported through the transform's own error log or the manifest
    // logger.
    switch (maxSpecific.size())
    {
      case 0:
        method = null;
        break;
      case 1:
        method = maxSpecific.iterator().next();
        break;
      default:
        if (interceptor instanceof Transform)
          ((Transform)interceptor).logError("No {0} method in {1} is unambiguously most specific for {2} - {3}; methods: {4}", 
                                          name,
                                          interceptorClass.getName(),
                                          contextClass.getName(), 
                                          constructClass.getName(),
                                          maxSpecific);
        else
          ExtensionRegistry.getExtensionRegistry().getManifestLogger().log(
            Level.WARNING,
            "No {0} method in {1} is unambiguously most specific for {2} - {3}; methods: {4}", 
            new Object[] {name,
                          interceptorClass.getName(),
                          contextClass.getName(), 
                          constructClass.getName(),
                          maxSpecific});
        
        method = null;
    }
    // The result is cached under the key, a null result included.
    mostSpecificMethods.put(key, method);
    return method;
  }
  
  /**
   * Thrown during apply when a model's change id differs from the one recorded or its construct
   * can no longer be resolved. The generic per-violation handler in apply catches it like any
   * other failure.
   */
  private static class ModelChangedException extends Exception
  {
    public ModelChangedException(ModelAdapter model)
    {
      super();
      this.model = model;
    }
    
    public ModelAdapter getModel()
    {
      return model;
    }
    
    private final ModelAdapter model;
  }
  
  /**
   * One action covers either a single explicit transform for one violation or, with a null
   * transform, the default transforms of many violations. Scan results are computed on first
   * access and cached. Apply state is reset at the start of each application.
   */
  private class DefaultTransformAction extends DefaultTransformsAction 
  {
    public DefaultTransformAction(String name, Icon icon, 
                           Collection<? extends Violation> violations,
                           Transform transform,
                           Map<String, Object> properties,
                           TransformerListener listener,
                           AuditModel trackingModel)
    {
      super(name, icon, transform);
      this.violations = violations;
      this.properties = properties;
      this.trackingModel = trackingModel;
      // The listener is stored as an action value under its class name and read back in apply.
      putValue(TransformerListener.class.getName(), listener);
    }
  
    public Throwable apply()
    {
      Transform t = getTransform();
      String label = (String)getValue(Action.NAME);
      LOG.trace("transform {0}", t);
      TransformerListener listener = 
        (TransformerListener)getValue(TransformerListener.class.getName());
      
      // Properties such as a suppression name are pushed onto the transform before it runs,
      // because createTransformActions resets the shared transform's suppression name after
      // building the actions.
      if (properties != null)
      {
        for (Map.Entry<String, Object> e : properties.entrySet())
        {
          try
          {
            Beans.setPropertyValue(t, e.getKey(), e.getValue());
          }
          catch (Exception e1)
          {
            // A failing property stops the action before any transform runs, and the listener is
            // told about it against the first violation.
            if (listener != null)
              listener.transformFailed(
                e1, violations.iterator().next(), t, label);
            return e1;
          }
        }
      }
      
      // An interceptor placed on the action as a value takes priority over one registered through
      // setQueryInterceptor.
      TransformerQueryInterceptor interceptor = 
        (TransformerQueryInterceptor)
        getValue(TransformerQueryInterceptor.class.getName());
      if ((interceptor == null) && (interceptors != null))
        interceptor = interceptors.get(t);
        
      Throwable exception = 
        apply(violations, t, label, listener, interceptor, trackingModel);
      // A beep signals that nothing was applied, including when the action failed before applying
      // anything.
      if (getAppliedTransformCount() == 0)
      {
        IdeMainWindow window = Ide.getMainWindow();
        if (window != null)
        {
          Toolkit toolkit = window.getToolkit();
          toolkit.beep();
        }
      }
      return exception;
    }
    
    /**
     * Invokes {@code apply()} to avoid duplicating logic.
     *
     * @param ev the event
     */
    public void actionPerformed(ActionEvent ev)
    {
      apply();
    }
    
    public int getApplicableTransformCount()
    {
      // Each accessor calls scan, which does its work only on the first call and serves cached
      // results afterwards.
      scan(violations, getTransform());
      return applicableTransformCount;
    }
  
    public Collection<String> getTransformDescriptions()
    {
      scan(violations, getTransform());
      return applicableDescriptions.values();
    }
  
    public int getApplicableModelCount()
    {
      scan(violations, getTransform());
      return applicableDocuments.size();
    }
  
    public Collection<ModelAdapter> getApplicableModels()
    {
      scan(violations, getTransform());
      return Collections.unmodifiableSet(applicableDocuments);
    }
  
    public int getAppliedTransformCount()
    {
      return appliedTransformCount;
    }
    
    public int getModifiedModelCount()
    {
      // Moved models are not counted here.
      return 
        transformedModels.size() + deletedModels.size() + addedNodes.size();
    }
  
    /**
     * Obtains and caches state for accessors.
     *
     * @param violations the violations
     * @param transform an explicit transform or <code>null</code>
     */
    private void scan(Collection<? extends Violation> violations, 
                      Transform transform)
    {
      if (violations == null)
        throw new IllegalStateException("no violations set");
      // violationsByDocument doubles as the marker that a scan has already run.
      if (violationsByDocument != null)
        return;
      
      applicableTransformCount = 0;
      applicableDescriptions  = new LinkedHashMap<String, String>();
      applicableDocuments = new LinkedHashSet<ModelAdapter>();
      dirtyApplicableDocuments = new LinkedHashSet<ModelAdapter>();
      violationsByDocument = new LinkedHashMap<ModelAdapter, Collection<Violation>>();
      for (Violation v : violations)
      {
        Transform t = transform;
        if (t == null)
          t = v.getDefaultTransform();
        if (t == null)
          continue;
        TransformContext[] contexts = createContexts(t, v);          
        // Violations whose transform yields no contexts are left out of the counts and the
        // grouping, so apply never sees them.
        if (contexts.length == 0)
          continue;
        applicableTransformCount += 1;
        // Descriptions are keyed by transform id. Several violations fixed by the same transform
        // contribute one description, bound to the first violation's first context.
        String name = t.id();
        if (!applicableDescriptions.containsKey(name))
          applicableDescriptions.put(name, t.boundLabel(contexts[0]));
        // violations are grouped by the model of their first context
        ModelAdapter model = contexts[0].getModel();
        assert model != null;
        Collection<Violation> documentViolations = 
          violationsByDocument.computeIfAbsent(model, k -> new ArrayList<Violation>());
        documentViolations.add(v);
        for (TransformContext c : contexts)
        {
          model = c.getModel();
          if (model != null)
          {
            // Only models backed by a node count as applicable documents. Dirty ones are
            // remembered so that apply leaves them unsaved afterwards.
            Node node = model.getNode();
            if (node != null)
            {
              applicableDocuments.add(model);
              if (node.isDirty())
                dirtyApplicableDocuments.add(model);
            }
          }
        }
      }        
    }
    
    private Throwable apply(Collection<? extends Violation> violations, 
                            Transform explicitTransform,
                            String label,
                            TransformerListener listener,
                            TransformerQueryInterceptor interceptor,
                            AuditModel trackingModel)
    {
      scan(violations, explicitTransform);
      // Sends the cancel action to the focused pane of each visible code editor before any edits
      // are made.
      for (CodeEditor editor : CodeEditor.getVisibleInstances())
      {
        BasicEditorPane editorPane = editor.getFocusedEditorPane();
        if (editorPane != null)
        {
          editorPane.invokeAction("cancel");
        }
      }

      CommandProcessor cp = CommandProcessor.getInstance();
      // The end command collects every applied transform. It is invoked once at the end, and only
      // when no failure was kept and some model was written.
      TransformEndCommand endCommand = 
        new TransformEndCommand(trackingModel);

      CommandExecutionTracker.commandExecutionTracker().start(label);
      LOG.trace("beginning batch transaction for {0}", label);
      // One transaction wraps all the edits. The finally block commits it only when something
      // changed and no failure was kept; otherwise it aborts any active transaction.
      cp.beginTrans(label);
      Throwable exception = null;
      try
      {
        // The result sets are recreated on each application, so the counts reflect only the latest
        // run.
        addedNodes = new LinkedHashSet<Node>();
        transformedModels = new LinkedHashSet<ModelAdapter>();
        deletedModels = new LinkedHashSet<ModelAdapter>();
        movedModels = new LinkedHashSet<ModelAdapter>();
        appliedTransformCount = 0;

        for (Collection<Violation> docViols : violationsByDocument.values())
        {
          // A kept failure stops both loops, so document groups after it are not touched.
          if (exception != null) // stop after a failure the listener did not handle
            break;
          // Each document group gets a fresh sequencer and a fresh transformable cache; the outer
          // finally releases the sequencer's read when the group ends.
          Sequencer sequencer = new Sequencer();
          Map<Tuple<ModelAdapter, TransformAdapter>, Boolean> transformable = 
            new HashMap<Tuple<ModelAdapter, TransformAdapter>, Boolean>();
          
          try
          {
            nextViolation:
            for (Violation v : docViols)
            {
              if (exception != null) // stop after a failure the listener did not handle
                break;
              Transform t = explicitTransform;
              if (t == null)
              {
                t = v.getDefaultTransform();
                if (t == null)
                  continue;
              }
              LOG.trace("begin application of {0}", t);
              TransformContext[] contexts;
              contexts = createContexts(t, v);
              if (contexts.length == 0)
                continue;
              // version maps each model this violation touches to a change id. The applicability
              // check fills it, and it is updated after each of this transform's own edits.
              Map<ModelAdapter, Integer> version = 
                new HashMap<ModelAdapter, Integer>();
              
              // sequenceBegin is paired with sequenceEnd in the finally block below for every
              // violation that gets this far.
              t.sequenceBegin();
              try
              {
                Method[][] methods = new Method[contexts.length][];
                Object[] constructs = new Object[contexts.length];
                // Applicability is checked again at apply time because earlier fixes in the batch
                // may have changed the models.
                if (!isApplicable(sequencer, 
                                  transformable,
                                  contexts, 
                                  version,
                                  methods,
                                  constructs))
                  continue;
                      
                for (int j = 0; j < contexts.length; ++j)
                {
                  Method[] ms = methods[j];
                  if (ms != null)
                  {
                    // Index 2 holds the transform's query method. When an interceptor has a
                    // matching query method, that method and the interceptor replace it for the
                    // call.
                    Method query = ms[2];
                    if (query != null)
                    {
                      TransformContext c = contexts[j];
                      Location location = c.getLocation();
                      ModelAdapter model = location.getModel();
                      Object target = c.getTransform();
                      if (interceptor != null)
                      {
                        Method im = 
                          method("query", interceptor, c, constructs[j]);
                        if (im != null)
                        {
                          target = interceptor;
                          query = im;
                        }
                      }
                      // Without isQueryRequired the query always runs. With it, the transform's
                      // answer, evaluated under a read on the model, decides.
                      boolean performQuery = true;
                      Method queryRequired = ms[1];
                      if (queryRequired != null)
                      {
                        sequencer.maybeTransition(model);
                        performQuery = 
                          invokeBoolean(c.getTransform(), queryRequired, 
                                        c, constructs[j]);
                        LOG.trace("isQueryRequired: {0} returned {1}", 
                                  queryRequired, performQuery);
                      }
                      if (performQuery)
                      {
                        // A query needed while queries are disallowed skips this violation instead
                        // of failing the batch.
                        if (!queryAllowed)
                        {
                          LOG.trace("skip {0} because query required but not allowed", c);
                          continue nextViolation;
                        }
                        // queries run without holding a model read
                        sequencer.maybeTransition(null);
                        // A query returning false skips only this violation; the batch goes on
                        // with the next one.
                        if (!invokeBoolean(target, query, c, constructs[j]))
                        {
                          LOG.trace("skip {0} because {1} returned false", c, query);
                          continue nextViolation;
                        }
                        LOG.trace("isQuery: {0} returned true", query);
                      }
                    }
                  }
                }
                // The queries ran without a read, so every recorded model is read again and its
                // change id compared. Any difference aborts this violation with
                // ModelChangedException; for example, a buffer recorded at change id 7 that now
                // reports 8.
                for (Map.Entry<ModelAdapter, Integer> e : version.entrySet())
                {
                  sequencer.maybeTransition(e.getKey());
                  if (!e.getValue().equals(getVersion(e.getKey())))
                  {
                    LOG.trace("abort {0} because {1} dependency version changed", t, e.getKey());
                    throw new ModelChangedException(e.getKey());
                  }
                }
                // Each apply method's return value is handed to the next context's adapter as
                // predecessor data, chaining results through the contexts in order.
                Object predecessorApplyData = null;
                for (int i = 0; i < contexts.length; ++i)
                {
                  TransformContext context = contexts[i];
                  // A WRITE context first has its model made writable. If its pending location was
                  // created by an earlier context, it is first relocated onto a model built for
                  // the new file.
                  if (context.getShape() == TransformContext.Shape.WRITE)
                  {
                    URL pendingLocation = context.getPendingLocation();
                    if (pendingLocation != null)
                    {
                      ModelFactory factory = 
                        v.getLocation().getModel().getFactory();
                      // The earlier CREATE or MOVE context must have produced both the file and
                      // its node; otherwise the violation fails with IllegalStateException.
                      if (!URLFileSystem.exists(pendingLocation))
                        throw new IllegalStateException(
                          "pending location " + pendingLocation + 
                          " not created by predecessor context");
                      Node n = NodeFactory.find(pendingLocation);
                      if (n == null)
                        throw new IllegalStateException(
                          "pending node " + pendingLocation + 
                          " not created by predecessor context");
                      // replace the model of the context with a new one
                      // synthesized from the new location
                      Collection<ModelAdapter> models = 
                        factory.getModelAdapters(
                          n, pendingLocation, 
                          context.getProject(),
                          context.getWorkspace()
                        );
                      if (models.isEmpty())
                        throw new IllegalStateException(
                          "failed to create model for new node " + 
                          pendingLocation);
                      // Only the first adapter returned by the factory is used, and its change id
                      // is recorded under a read.
                      ModelAdapter m = models.iterator().next();
                      LOG.trace("relocated {0} to {1}", context, m);
                      context.relocate(m.getLocation());
                      sequencer.maybeTransition(m);
                      version.put(m, getVersion(m));
                    }
                    TransformAdapter ta = context.getAdapter();
                    ModelAdapter m = context.getModel();
                    sequencer.maybeTransition(m);
                    LOG.trace("invoking makeTransformable for {0}", context);
                    Boolean makeTransformableResult = ta.makeTransformable(context);
                    // A null result means the adapter did nothing, and no version check follows.
                    // False skips the violation. True notifies the listener, and if the change id
                    // moved, records the new id and clears the cached constructs of this context
                    // and of later contexts on that model so they are resolved again.
                    if (makeTransformableResult != null)
                    {
                      if (!makeTransformableResult)
                      {
                        LOG.trace("skip {0} because makeTransformable failed", context);
                        continue nextViolation;
                      }
                      if (listener != null)
                        listener.modelWritable(m);
                      Integer newVersion = getVersion(m);
                      if (!newVersion.equals(version.get(m)))
                      {
                        version.put(m, newVersion);
                        constructs[i] = null;
                        for (int j = i + 1; j < contexts.length; ++j)
                          if (contexts[j].getModel() == m)
                            constructs[j] = null;
                      }
                    }
                  }
                  TransformAdapter ta = context.getAdapter();
                  Location location = context.getLocation();
                  ModelAdapter model = context.getModel();
                  sequencer.maybeTransition(model);
                  // Any change since the recorded id that this transform did not make itself
                  // aborts the violation before editing.
                  if (!getVersion(model).equals(version.get(model)))
                  {
                    LOG.trace("abort {0} because {1} dependency version changed", t, model);
                    throw new ModelChangedException(model);
                  }
                  // The sequence can only start once the read is held, since maybeBeginSequence
                  // requires the context's model to be the one currently read.
                  sequencer.maybeBeginSequence(context);
                  ta.beginTransform(context);
                  Method apply = null;
                  boolean anyException = true;
                  try
                  {
                    Object construct = model.getConstruct(location);
                    if (construct == null)
                    {
                      LOG.trace("abort {0} because {1} construct reevaluation failed", context);
                      throw new ModelChangedException(model);
                    }
                    // The construct is always resolved again. Methods are looked up anew when no
                    // construct was cached or its class has changed.
                    if ((constructs[i] == null) || 
                        (construct.getClass() != constructs[i].getClass()))
                    { 
                      constructs[i] = construct;
                      methods[i] = methods(contexts[i], constructs[i]);
                      if (methods[i] == null)
                      {
                        LOG.trace("abort {0} because {1} method reevaluation", context);
                        throw new ModelChangedException(model);
                      }
                    }
                    ta.setPredecessorApplyData(
                      context, predecessorApplyData);
                    // Only an action with an explicit transform calls edit on the location first.
                    if (explicitTransform != null)
                      model.edit(location);
                    // Index 3 is the apply method, which methods() only returns when it is
                    // non-null.
                    apply = methods[i][3];
                    LOG.trace("apply: {0}", apply);
                    predecessorApplyData =
                      invoke(context.getTransform(),
                             apply, context, constructs[i]);
                  
                    ta.endTransform(context);
                    // Recording the id after the edit lets a later context of the same transform
                    // on the same model pass its version check.
                    version.put(model, getVersion(model));
                    anyException = false;
                  }
                  catch (CancellationException e)
                  {
                    LOG.trace("{0} cancelled: {1}", apply, e);
                    throw e;
                  }
                  catch (InterruptedException e)
                  {
                    LOG.trace("{0} interrupted: {1}", apply, e);
                    throw e;
                  }
                  catch (Throwable e)
                  {
                    // Cancellation and interruption wrapped by reflection are unwrapped and
                    // rethrown so the whole batch stops. Other failures go to the per-violation
                    // handler.
                    Throwable t2 = e.getCause();
                    if (t2 instanceof CancellationException)
                    {
                      LOG.trace("{0} cancelled: {1}", apply, e);
                      throw t2;
                    }
                    if (t2 instanceof InterruptedException)
                    {
                      LOG.trace("{0} interrupted: {1}", apply, e);
                      throw t2;
                    }
                    LOG.trace("exception applying {0} to {1}: {2}", t, v, e);
                    throw e;
                  }
                  finally
                  {
                    // When apply did not finish, the adapter's cancelTransform is called. A
                    // failure there is logged so it does not mask the original failure.
                    if (anyException)
                    {
                      try 
                      {
                        ta.cancelTransform(context);
                      }
                      catch (Throwable cancelThrowable)
                      {
                        AuditLogger.error(cancelThrowable, 
                          "cancelling {0} failed: {1}", t, cancelThrowable);
                      }
                    }
                  }
                  // Commands the adapter deferred run after its transform, with no read held.
                  for (Command cmd : ta.getDeferredCommands())
                  {
                    // commands run without holding a model read
                    sequencer.maybeTransition(null);
                    LOG.trace("invoking deferred command {0} for {1}", cmd.getName(), context);
                    CommandProcessor.getInstance().invoke(cmd);
                  }
                  // Outcomes are checked against the file system. A MOVE or DELETE must have
                  // removed its initial location, and a CREATE must have produced a file or
                  // directory at the pending location; otherwise IllegalStateException is thrown.
                  switch (context.getShape())
                  {
                    case WRITE:
                      // A written model counts as transformed unless this batch added its node,
                      // because added nodes are saved separately.
                      if (!addedNodes.contains(model.getNode()))
                        transformedModels.add(model);
                      break;
                    case MOVE:
                      URL movedURL = 
                        context.getInitialLocation();
                      if (URLFileSystem.exists(
                        movedURL))
                        throw new IllegalStateException(
                          "location not changed " + movedURL);
                      movedModels.add(model);
                      transformedModels.remove(model);
                    // MOVE has no break, so a moved model also goes through the CREATE handling of
                    // its pending location.
                    case CREATE:
                      URL pendingLocation = context.getPendingLocation();
                      if (URLFileSystem.isRegularFile(pendingLocation))
                      {
                        Node n = NodeFactory.findOrCreate(pendingLocation);
                        if (n == null)
                          throw new IllegalStateException(
                            "pending location file created but not node: " + 
                            pendingLocation);
                        addedNodes.add(n);
                        LOG.trace("created pending node for {0}", context);
                      }
                      else if (URLFileSystem.isDirectory(pendingLocation))
                      {
                        LOG.trace("created pending directory for {0}", context);
                      }
                      else
                      {
                        throw new IllegalStateException(
                            "pending location not created: " + 
                            pendingLocation);
                      }
                        
                      break;
                    case DELETE:
                      URL deletedURL = 
                        context.getInitialLocation();
                      if (URLFileSystem.exists(
                        deletedURL))
                        throw new IllegalStateException(
                          "location not deleted" + deletedURL);
                      deletedModels.add(model);
                      transformedModels.remove(model);
                      LOG.trace("deleted file for {0}", context);
                      break;
                  } 
                }
                if (listener != null)
                  listener.transformApplied(v, t, t.boundLabel(contexts[0]));
              }
              catch (CancellationException ce)
              {
                // Cancellation and interruption leave the violation loop and reach the outer
                // handler, which keeps them as the result.
                throw ce;
              }
              catch (InterruptedException ie)
              {
                throw ie;
              }
              catch (Throwable e)
              {
                Throwable throwable = e;
                
                // The real failure is unwrapped from reflection. When its cause is a
                // TransformFailedException, that cause becomes the failure and no error is logged;
                // any other failure is logged.
                if (throwable instanceof InvocationTargetException &&
                    throwable.getCause() != null)
                  throwable = throwable.getCause();
                if (!(throwable.getCause() instanceof 
                  TransformFailedException))
                {
                  AuditLogger.error(throwable, 
                    "exception applying {0} to {1}: {2}", t, v, throwable);
                }
                else
                  throwable = throwable.getCause();
                // The read is released before the listener is called.
                sequencer.maybeTransition(null);
                // A listener returning true has handled the failure; otherwise the first unhandled
                // failure becomes the result. Either way the rest of this document group is
                // skipped, and later groups run only if the failure was handled.
                boolean thrown = 
                  listener != null && 
                  listener.transformFailed(throwable, v, t, label);
                if (!thrown && (exception == null))
                  exception = throwable;
                break;
              }
              finally
              {
                t.sequenceEnd();
              }
              // Reached only when the violation was fully applied; violations that are skipped
              // leave through continue before this line.
              sequencer.transformApplied();
              appliedTransformCount += 1;
              endCommand.setTransformApplied(t, v);
            }
          }
          finally
          {
            sequencer.maybeTransition(null);
          }
        }
        try 
        {
          // The end command takes its context from the first transformed model. It is not invoked
          // when the only changes were deletions, moves or creations, or when a failure was kept.
          if ((exception == null) && !transformedModels.isEmpty())
          {
            endCommand.setContext(transformedModels.iterator().next());
            cp.invoke(endCommand);
          }
        }
        catch (Throwable threw)
        {
          AuditLogger.error(threw, 
            "exception invoking transform end command for {0}: {1}", label, threw);
        }
      }
      catch (CancellationException | InterruptedException e)
      {
        exception = e;
      }
      finally
      {
        // Moved models count as a change here, although getModifiedModelCount leaves them out.
        if ((exception == null) && 
            ((transformedModels.size() + deletedModels.size() + 
              addedNodes.size() + movedModels.size()) > 0))
        {
          LOG.trace("ending batch transaction for {0}", label);
          cp.endTrans();
        }
        else if (cp.isTransactionActive())
        {
          LOG.trace("aborting batch transaction for {0}", label);
          cp.abortTrans();
        }
        else
        {
          LOG.trace("batch transaction for {0} apparently aborted", label);
        }
        CommandExecutionTracker.commandExecutionTracker().end();
      }
      // save transformed models that were not dirty before, except a
      // single applicable model shown in a visible editor
      Collection<CodeEditor> visible = CodeEditor.getVisibleInstances();
      for (ModelAdapter ma : transformedModels)
      {
        if (!dirtyApplicableDocuments.contains(ma))
        {
          Node node = ma.getNode();
          // Models shown in a visible editor are left unsaved only when there is exactly one
          // applicable document.
          if (applicableDocuments.size() == 1)
          {
            boolean any = false;
            for (CodeEditor ce : visible)
            {
              any = (ce.getContext().getNode() == node);
              if (any) break;
            }
            if (any) continue;
          }
          try
          {
            LOG.trace("saving transformed model {0}", ma);
            node.save();
            if (listener != null)
              listener.modelSaved(ma);
          }
          catch (IOException e)
          {
            // A save failure follows the same rule as a transform failure: the listener may handle
            // it, and otherwise it is kept as the result if no failure was kept earlier.
            boolean thrown = false;
            if (listener != null)
              thrown = listener.saveFailed(e, ma, label);
            if (!thrown && (exception == null))
              exception = e;
          }
        }
      }
      // Added nodes are saved even after an earlier failure, as transformed models are.
      for (Node n : addedNodes)
      {
        try
        {
          LOG.trace("saving added node {0}", n);
          n.save();
          if (listener != null)
            listener.nodeCreated(n);
        }
        catch (IOException e)
        {
          boolean thrown = false;
          if (listener != null)
            thrown = listener.saveFailed(e, n, label);
          if (!thrown && (exception == null))
            exception = e;
        }
      }
      return exception;
    }
    
    /**
     * Set after a scan.
     */
    private int applicableTransformCount;
    
    /**
     * Set after a scan.
     */
    private Map<String, String> applicableDescriptions;
    
    /**
     * Set after a scan.
     */
    private Set<ModelAdapter> applicableDocuments;
    
    /**
     * Set after a scan to those applicable documents that are dirty.
     */
    private Set<ModelAdapter> dirtyApplicableDocuments;
    
    /**
     * Set after a scan.
     */
    private Map<ModelAdapter, Collection<Violation>> violationsByDocument;
    
    /**
     * Set after execution: nodes added during execution.
     */
    private Set<Node> addedNodes;
    
    /**
     * Set after execution: models transformed during execution.
     */
    private Set<ModelAdapter> transformedModels;
    
    /**
     * Set after execution: models deleted during execution.
     */
    private Set<ModelAdapter> deletedModels;
    
    /**
     * Set after execution: models moved during execution.
     */
    private Set<ModelAdapter> movedModels;
    
    /**
     * Set after execution.
     */
    private int appliedTransformCount;
    
    /**
     * The violations to transform.
     */
    private final Collection<? extends Violation> violations;
    
    /**
     * Bean properties set on the transform before it is applied.
     */
    private final Map<String, Object> properties;
    
    /**
     * The model notified of applied and undone transforms.
     */
    private final AuditModel trackingModel;
  }
    
  /**
   * Command invoked at the end of a batch transform that marks the
   * applied transforms as done or undone in the tracking model.
   */
  private static class TransformEndCommand extends Command 
  {
    public TransformEndCommand(AuditModel model)
    {
      super(CID, 0, NAME);
      // The audit model is held weakly, so doit and undo do nothing once that model has been
      // collected.
      this.model = new WeakReference<AuditModel>(model);
    }

    /**
     * Records a transform applied to a violation.
     */
    public void setTransformApplied(Transform t, Violation v)
    {
      // Transforms are recorded in application order, and doit and undo replay the whole list.
      appliedTransforms.add(new Tuple<Transform, Violation>(t, v));
    }

    /**
     * Sets the command's context as a transformed model.
     */
    public void setContext(ModelAdapter model)
    {
      // The context has no view; it carries only the model's workspace, project and node.
      setContext(new Context(null, model.getWorkspace(), 
                             model.getProject(), model.getNode()));
    }

    /**
     * Marks the applied transforms as done.
     * Returns zero.
     */
    public int doit() throws Exception
    {
      // The weak reference is checked for each entry; a null model skips the marking.
      for (Tuple<Transform, Violation> applied : appliedTransforms)
      {
        Transform t = applied.object1();
        Violation v = applied.object2();
        AuditModel model = this.model.get();
        if (model != null)
          model.setTransformDone(t, v);
      }
      return 0;
    }

    /**
     * Marks the applied transforms as undone.
     * Returns zero.
     */
    public int undo() throws Exception
    {
      for (Tuple<Transform, Violation> applied : appliedTransforms)
      {
        Transform t = applied.object1();
        Violation v = applied.object2();
        AuditModel model = this.model.get();
        if (model != null)
          model.setTransformUndone(t, v);
      }
      return 0;
    }

    private final WeakReference<AuditModel> model;

    private final List<Tuple<Transform, Violation>> appliedTransforms =
      new ArrayList<Tuple<Transform, Violation>>();
 
    private static final String NAME = "audit-transform-end";

    /**
     * The command id is created once for the class from its name.
     */
    private static final int CID = Ide.createCmdID(NAME);
  }
  
  /**
   * Tracks transitions among transform targets (adapters and models).
   */
  private static class Sequencer 
  {
    /**
     * Makes a transition if needed.
     * 
     * @param to the model to read next, or <code>null</code>
     * @return whether a transition to a model occurs
     */
    private boolean maybeTransition(ModelAdapter to) throws InterruptedException
    {
      // A transition first closes any open transform sequence: endTransformSequence if at least
      // one transform was applied in it, cancelTransformSequence otherwise. It then ends the read
      // on the current model and begins a read on the target. For example, moving from model A
      // with two applied transforms to model B ends A's sequence, calls endRead on A and beginRead
      // on B.
      ModelAdapter from = readModel;
      // Staying on the same model, or going from null to null, changes nothing and returns false.
      if (to == from) return false;
      try 
      {
        if (sequenceContext != null)
        {
          assert from != null;
          if (applied > 0)
          {
            LOG.trace("endTransformSequence {0}", sequenceContext);
            sequenceContext.getAdapter().endTransformSequence(sequenceContext);
          }
          else
          {
            LOG.trace("cancelTransformSequence {0}", sequenceContext);
            sequenceContext.getAdapter().cancelTransformSequence(sequenceContext);
          }
          sequenceContext = null;
        }
      }
      catch (CancellationException ce)
      {
        throw ce;
      }
      catch (InterruptedException ie)
      {
        throw ie;
      }
      catch (Throwable e)
      {
        // Other failures while closing the sequence are logged, and the finally block still ends
        // the read.
        AuditLogger.error(e, "exception cancelling transform sequence for {0}: {1}", label, e);
      }
      finally
      {
        sequenceContext = null;        
        if (from != null)
        {
          LOG.trace("endRead {0}", from.getSimpleName());
          from.endRead();
        }
      }
      if (to != null)
      {
        LOG.trace("beginRead {0}", to.getSimpleName());
        to.beginRead();
      }
      readModel = to;
      return to != null;
    }
    
    void maybeBeginSequence(TransformContext context) throws Exception
    {
      // Callers must move to the context's model with maybeTransition first.
      assert context.getModel() == readModel;
      TransformAdapter adapter = context.getAdapter();
      // A new sequence starts when none is open or when the adapter class differs. Consecutive
      // contexts on the same model whose adapters share a class therefore share one sequence.
      if ((sequenceContext == null) ||
          (sequenceContext.getAdapter().getClass() != adapter.getClass()))
      {
        if (sequenceContext != null)
          if (applied > 0)
          {
            LOG.trace("endTransformSequence {0}", sequenceContext);
            sequenceContext.getAdapter().endTransformSequence(sequenceContext);
          }
          else
          {
            LOG.trace("cancelTransformSequence {0}", sequenceContext);
            sequenceContext.getAdapter().cancelTransformSequence(sequenceContext);
          }
        sequenceContext = new TransformSequenceContext(adapter, readModel);
        // The applied count restarts with each sequence, so the choice between ending and
        // cancelling reflects only transforms applied since the sequence began.
        applied = 0;
        label = context.getTransform().label();
        LOG.trace("beginTransformSequence {0}", sequenceContext);
        adapter.beginTransformSequence(sequenceContext);
      }
    }

    void transformApplied()
    {
      // Called once for each fully applied violation, which makes the open sequence end rather
      // than cancel.
      applied += 1;
    }
      
    private ModelAdapter readModel = null;
    private TransformSequenceContext sequenceContext = null;
    private String label;
    private int applied = 0;
  }
  
  /**
   * Only text-file models report a change id. Every other model reports 0 before and after any
   * edit, so version checks on it always pass.
   */
  private Integer getVersion(ModelAdapter model)
  {
    return 
        model instanceof TextFileModelAdapter ?
        ((TextFileModelAdapter)model).getTextBuffer().getChangeId() :
        0;
  }
  
  // ------------------------------------------------------------------------
  //                              Instance Data
  // ------------------------------------------------------------------------
  /**
   * Context for evaluating the deferred setter expressions of transforms.
   */
  private final AuditELContext expressionContext = new AuditELContext();
  
  /**
   * True by default, so queries run unless setQueryAllowed(false) was called.
   */
  private boolean queryAllowed = true;
  
  /**
   * Null until setQueryInterceptor is first called.
   */
  private Map<Transform, TransformerQueryInterceptor> interceptors;
  
  /**
   * Shared across calls by the public applicability checks; each application in
   * DefaultTransformAction uses a fresh map instead.
   */
  private final Map<Tuple<ModelAdapter, TransformAdapter>, Boolean> transformable = 
    new HashMap<>();
  
  /**
   * Keys join the method name and three class names with no separator.
   */
  private final Map<String, Method> mostSpecificMethods = new HashMap<>();
  
  /**
   * Caches Class.getMethods for each target class.
   */
  private final Map<Class<?>, Method[]> allMethods = new HashMap<>();
  
  /** 
   * Cached bundle for creating transform labels.
   */
  private static final FormatBundle BUNDLE = new FormatBundle(AuditBundle.class);
  
  /**
   * Shared empty result that callers detect by its length of zero.
   */
  private static final TransformContext[] NO_TRANSFORMS = new TransformContext[0];
  
  /**
   * Log for messages related to transforms.
   */
  private static final Log LOG = new Log("transformer");
}
