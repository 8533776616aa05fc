/*
 * Describes how a Category bean is shown as properties. It lists the items to show when asked for
 * the top-level listing. For the synthetic "feature" item alone it supplies visibility, a
 * read-only descriptor over featureId, a label field and a localized label. Every other item gets
 * null from these methods.
 */
package oracle.jdevimpl.audit.core;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

import oracle.javatools.util.FormatBundle;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.bean.BeanCustomizer;
import oracle.jdeveloper.audit.bean.PropertyField;
import oracle.jdeveloper.audit.service.AuditLogger;
import oracle.jdevimpl.audit.bean.LabelField;

@SuppressWarnings({"ObjectEquality"})
public class CategoryCustomizer extends BeanCustomizer
{
	public Class getType ()
	{
		return Category.class;
	}

	public String[] items (Object bean, String propertyName)
	{
		// An item list is returned only for the top level, where the property name is null; nested
		// properties get null.
		return propertyName == null ?
			new String[] {
					"*",
					"-",
					"id",
					"feature",
					"label",
					"message",
					"extension"
							}
			: null;
	}

	public Boolean visible (Object bean, String item)
	{
		// The feature row shows only when the category has a feature id.
		if ("feature".equals(item))
			return ((Category) bean).featureId() != null;
		else
			return null;
	}
	
	private PropertyDescriptor featureDescriptor;
	
	public PropertyDescriptor descriptor (Object bean, String item)
	{
		try
		{
			// The descriptor is built on the first feature request and cached in the field; the
			// null write method makes it read-only.
			if (! "feature".equals(item))
				return null;
			else if (featureDescriptor == null)
				featureDescriptor =
					new PropertyDescriptor(
							"feature",
							Category.class.getMethod("featureId"),
							null);
			return featureDescriptor;
		}
		catch (IntrospectionException iex)
		{
			// On an introspection failure the error is logged and null is returned, leaving the
			// field unset so the next call retries.
			AuditLogger.error("ExtensionBean introspection failed: {0}", iex);
			return null;
		}
		catch (NoSuchMethodException nex)
		{
			AuditLogger.error("ExtensionBean introspection failed: {0}", nex);
			return null;
		}
	}

	public PropertyField field (Object bean, String item)
	{
		if ("feature".equals(item))
			return new LabelField();
		else
			return null;
	}

	private static final FormatBundle BUNDLE =
		new FormatBundle(CoreBundle.class);

	public String label (Object bean, String item)
	{
		if ("feature".equals(item))
			return BUNDLE.get("category.feature.label");
		else
			return null;
	}
}
