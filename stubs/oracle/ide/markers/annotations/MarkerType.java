// Stand-in for the host IDE's oracle.ide.markers.annotations.MarkerType: declares a marker interface's name, description and attribute handler.
package oracle.ide.markers.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a marker type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MarkerType
{
    String name();

    String description() default "";

    Class<?> handler() default Object.class;
}
