/*
 * Collects suppressions reported during an audit and answers which of them apply to a rule at a
 * location. report() resets the per-report state and returns this object, so the caller adds
 * parameters through the SuppressionReport methods. closeReport() then copies that state into a
 * DefaultSuppression and files it under rule definitions in the map on top of a stack; report()
 * and getSuppressions() call it first, so a pending report is always stored before the next one or
 * before a lookup. enterModel pushes a deep copy of the top map and exitModel pops it, so
 * suppressions added inside a model vanish when it is left.
 */
package oracle.jdevimpl.audit.core;

import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.net.URLFactory;
import oracle.javatools.util.Log;
import oracle.jdeveloper.audit.analyzer.Parameter;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.SuppressionReport;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.extension.AuditHook;
import oracle.jdeveloper.audit.extension.BeanDefinition;
import oracle.jdeveloper.audit.extension.RuleDefinition;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.service.Suppression;

@SuppressWarnings({"ObjectEquality"})
class SuppressionCollector implements SuppressionReport, Suppression
{
	// Keys are classes treated as constructs; addParameter rejects a located value whose class is
	// a key.
	private final Map<Class<?>, Class<?>> typeMap;
	private ModelAdapter model;
	private Location location;
	// Number of used slots in the two parameter arrays; report() resets it to 0.
	private int parameterCount;
	private String[] parameterNames;
	private Object[] parameterValues;
	private SuppressionScheme suppressionScheme;
	private String suppressionName;
	// The constructor adds the bottom map; closeReport throws IllegalStateException if the stack
	// is empty.
	private Deque<Map<RuleDefinition, List<Suppression>>> suppressionMaps;
	
	SuppressionCollector (Map<Class<?>, Class<?>> typeMap)
	{
		// Capacity is fixed at 256, so a 257th parameter in one report throws
		// ArrayIndexOutOfBoundsException.
		this.parameterNames = new String[256];
		this.parameterValues = new Object[256];
		this.typeMap = typeMap;
		this.suppressionMaps =
			new ArrayDeque<Map<RuleDefinition, List<Suppression>>>();
		suppressionMaps.add(
				new HashMap<RuleDefinition, List<Suppression>>());
	}

	void enterModel (DefaultAuditContext context)
	{
		// Both the map and each list are copied, so additions at this level leave the enclosing
		// level unchanged; the Suppression objects themselves are shared.
		Map<RuleDefinition, List<Suppression>> map =
			new HashMap<RuleDefinition, List<Suppression>>(
					suppressionMaps.peek());
		for (Map.Entry<RuleDefinition, List<Suppression>> e : map.entrySet())
			e.setValue(new ArrayList<Suppression>(e.getValue()));
		suppressionMaps.push(map);
	}

	void exitModel (DefaultAuditContext context)
	{
		suppressionMaps.pop();
	}

	void enterContext (DefaultAuditContext context) {/*do nothing*/}
	void exitContext (DefaultAuditContext context) {/*do nothing*/}

	private static final Suppression[] NO_SUPPRESSIONS = new Suppression[0];

	Suppression[] getSuppressions (Rule rule, Location location)
	{
		// Stores any pending report first, so a suppression reported just before the lookup is
		// considered.
		closeReport();
		// Mandatory errors and assists are never suppressed.
		if (rule.mandatoryError() || rule.assist())
			return NO_SUPPRESSIONS;
		// The list is created only on the first match; with no match the shared empty array is
		// returned.
		List<Suppression> result = null;
		List<Suppression> suppressions =
			suppressionMaps.peek().get(rule.definition());
		if (suppressions != null)
			for (Suppression suppression : suppressions)
				if (suppression.getScope().contains(location))
				{
					if (result == null)
						result = new ArrayList<Suppression>();
					result.add(suppression);
				}
		return result != null ?
			result.toArray(new Suppression[result.size()])
			: NO_SUPPRESSIONS;
	}

	public void addParameter (String name, Object value)
	{
		// Needs the model set by report(); a value with no location is stored as given.
		final Location location = model.getLocation(value);
		// URLs are interned through URLFactory before storing.
		if (value instanceof URL)
			value = URLFactory.intern((URL) value);
		if (location == null)
		{
			parameterNames[parameterCount] = name;
			parameterValues[parameterCount++] = value;
		}
		else
			if (typeMap.containsKey(value.getClass()))
				throw new IllegalArgumentException(
						"Type " + value.getClass() + " of " + name +
						" parameter is a construct.");
			else
			{
				parameterNames[parameterCount] = name;
				parameterValues[parameterCount++] = location;
			}
	}

	public void addConstructParameter (String name, Object construct)
	{
		addParameter(name, model.getLocation(construct));
	}
	
	public int getParameterCount ()
	{
		return parameterCount;
	}
	
	public String getParameterName (int index)
	{
		return parameterNames[index];
	}
	
	public Object getParameterValue (int index)
	{
		return parameterValues[index];
	}
	
	SuppressionReport report (
		DefaultAuditContext context,
		SuppressionScheme scheme,
		String name,
		Location location,
		Object construct)
	{
		// Stores the previous report, if any, before this one overwrites the fields.
		closeReport();
		suppressionScheme = scheme;
		suppressionName = name;
		model = location.getModel();
		this.location = location;
		// Names from earlier reports stay in the array but lie beyond the count.
		parameterCount = 0;
		return this;
	}

	void closeReport ()
	{
		// With no pending report this is a no-op, so extra calls are harmless.
		if (suppressionScheme == null)
			return;
		if (suppressionMaps.isEmpty())
			throw new IllegalStateException("suppressionMaps empty");
		// Validation only logs and never stops the suppression being stored. Each declared
		// parameter is checked against the first added parameter with its name. For example, an
		// Integer parameter added as "3" logs an error naming java.lang.String and
		// java.lang.Integer.
		if (suppressionScheme.parameters() != null)
			for (final Parameter parameter : suppressionScheme.parameters())
			{
				boolean paramAdded = false;
				final String paramName = parameter.getName();
				for (int n = 0; n < getParameterCount(); n++)
					if (paramName.equals(getParameterName(n)))
					{
						paramAdded = true;
						final Object value = getParameterValue(n);
						if (value == null)
							suppressionScheme.logWarning(
								"Parameter ''{0}'' null", paramName);
						else
							if (!parameter.getType().isInstance(value))
								suppressionScheme.logError(
									"Parameter ''{0}'' type ''{1}'' not convertible to expected type ''{2}''",
									paramName, value.getClass().getName(), parameter.getType().getName());
						break;
					}
				if (!paramAdded && parameter.isRequired())
					suppressionScheme.logError(
						"Required parameter ''{0}'' not added", paramName);
			}
		LOG.trace("suppression {0} at {1}", suppressionScheme, getScope());
		// The snapshot copies the fields now, before clear() resets them.
		final Suppression suppression = new DefaultSuppression(this);
		final AuditHook hook = AuditHook.getAuditHook();
		final BeanDefinition beanDefinition =
			(BeanDefinition) hook.getBeans().get(suppressionName);
		final Map<RuleDefinition, List<Suppression>> suppressionMap = 
			suppressionMaps.peek();
		// A name that denotes a rule bean suppresses only that rule; otherwise the hook supplies
		// the rules for the name, and if it returns null the suppression is filed nowhere.
		if (beanDefinition instanceof RuleDefinition)
		{
			List<Suppression> suppressions = suppressionMap.get(beanDefinition);
			if (suppressions == null)
				suppressionMap.put((RuleDefinition) beanDefinition,
							suppressions = new ArrayList<Suppression>());
			suppressions.add(suppression);
		}
		else
		{
			final Set<RuleDefinition> definitions =
				hook.getSuppressionRules(suppressionName);
			if (definitions != null)
				for (RuleDefinition definition : definitions)
				{
					List<Suppression> suppressions = suppressionMap.get(definition);
					if (suppressions == null)
						suppressionMap.put(definition,
								suppressions = new ArrayList<Suppression>());
					suppressions.add(suppression);
				}
		}
		// Nulling the scheme here makes the next closeReport a no-op.
		clear();
	}

	void cancelReport ()
	{
		LOG.trace("cancelling suppression report {0} reported at {1}",
					suppressionScheme, location);
		// Drops the pending report without filing it.
		clear();
	}

	void clear ()
	{
		location = null;
		model = null;
		// Only the value slots are nulled, releasing the references they held.
		for (int n = 0; n < parameterCount; n++)
			parameterValues[n] = null;
		suppressionScheme = null;
		suppressionName = null;
	}

	public SuppressionScheme getScheme ()
	{
		return suppressionScheme;
	}
	
	public String getName ()
	{
		return suppressionName;
	}
	
	public Location getScope ()
	{
		return location;
	}

	public String toString ()
	{
		// With no pending report the string is "[void]".
		if (suppressionScheme == null)
			return "[void]";
		else
		{
			StringBuilder builder = new StringBuilder();
			builder.append(getScope());
			builder.append(" ");
			builder.append(suppressionScheme.labelOrId());
			builder.append(" [");
			for (int n = 0; n < getParameterCount(); n++)
			{
				if (n > 0)
					builder.append(", ");
				String name = getParameterName(n);
				// An unnamed parameter prints by its index, as in "0=value".
				if (name == null || name.isEmpty())
					name = String.valueOf(n);
				builder.append(name);
				builder.append("=");
				builder.append(getParameterValue(n));
			}
			builder.append("]");
			return builder.toString();
		}
	}

	// A snapshot of a report. Equality, hash and ordering use only the location, so two
	// suppressions with different names at one location are equal.
	private static class DefaultSuppression
		implements Suppression, Comparable<DefaultSuppression>
	{
		private final SuppressionScheme scheme;
		private final String name;
		private final Location location;
		// name/value pairs, stored alternately
		private final Object[] parameters;
		
		private static final Object[] NO_PARAMETERS = new Object[0];

		public DefaultSuppression (Suppression suppression)
		{
			this.scheme = suppression.getScheme();
			this.name = suppression.getName();
			this.location = suppression.getScope();
			final int n = suppression.getParameterCount();
			if (n > 0)
			{
				// For two parameters the array is [name0, value0, name1, value1], and
				// getParameterCount gives 4 / 2 = 2.
				this.parameters = new Object[2 * n];
				for (int i = 0; i < n; i++)
				{
					parameters[i * 2] = suppression.getParameterName(i);
					parameters[i * 2 + 1] = suppression.getParameterValue(i);
				}
			}
			else
				this.parameters = NO_PARAMETERS;
		}

		public SuppressionScheme getScheme ()
		{
			return scheme;
		}

		public String getName ()
		{
			return name;
		}

		public Location getScope ()
		{
			return location;
		}

		public int getParameterCount ()
		{
			return parameters.length / 2;
		}

		public String getParameterName (int index)
		{
			return (String) parameters[index * 2];
		}

		public Object getParameterValue (int index)
		{
			return parameters[index * 2 +1];
		}

		public int compareTo (DefaultSuppression that)
		{
			return this.location.compareTo(that.location);
		}

		public boolean contains (Suppression that)
		{
			return this.location.contains(that.getScope());
		}

		public boolean equals (Object object)
		{
			return object instanceof DefaultSuppression &&
				this.location.equals(((DefaultSuppression) object).location);
		}

		public int hashCode ()
		{
			return location.hashCode();
		}

		public String toString ()
		{
			return "Suppression \"" + name + "\" at " + location;
		}
	}

	// Inserts into a list kept sorted by location. A missing key gives -(insertion point) - 1, so
	// -3 becomes index 2; an equal location goes in at the found index.
	private static void addSuppression (
		DefaultSuppression location, List<DefaultSuppression> locations)
	{
		LOG.trace("adding {0} to {1}", location, locations);
		// An empty list is appended to directly, which only changes the trace message.
		if (locations.isEmpty())
		{
			LOG.trace("adding initial location {0}", location);
			locations.add(location);
			return;
		}
		int index = Collections.binarySearch(locations, location);
		if (index < 0)
			index = - index - 1;
		locations.add(index, location);
		LOG.trace("adding {0}", location);
	}

	// Shared "auditor" log used for the trace messages.
	protected static final Log LOG = new Log("auditor");

}
