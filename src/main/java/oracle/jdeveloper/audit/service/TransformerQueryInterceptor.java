package oracle.jdeveloper.audit.service;

/**
 * An object that intercepts queries run to determine transform arguments.
 */
public interface TransformerQueryInterceptor {
}
