// Stand-in for the host IDE's oracle.ide.markers.annotations.MarkerAttribute: declares a marker attribute accessor.
package oracle.ide.markers.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a marker interface method as the getter or setter of an attribute.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MarkerAttribute
{
    String id();

    String name() default "";

    String description() default "";
}
