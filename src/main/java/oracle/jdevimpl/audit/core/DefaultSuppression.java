/*
 * Describes one suppression of audit issues: by name within a location scope, or for one
 * violation, depending on which constructor is used, together with named parameters. Parameters
 * are packed into one flat array as name and value pairs, which grows by two slots on each
 * addParameter. close checks them against the parameters the scheme declares and logs each problem
 * through the scheme without throwing.
 */
package oracle.jdevimpl.audit.core;

import oracle.jdeveloper.audit.analyzer.Parameter;
import oracle.jdeveloper.audit.analyzer.SuppressionScheme;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.service.Suppression;
import oracle.jdeveloper.audit.service.Violation;

class DefaultSuppression implements Suppression {
  /**
   Creates a suppression by name within a scope.

   @param scheme a scheme to apply for the suppression
  */
  DefaultSuppression(final SuppressionScheme scheme,
                     final String name,
                     final Location scope) {
    this.scheme = scheme;
    this.scope = scope;
    this.name = name;
    this.issue = null;
  }

  /**
   * In this form name and scope are null, which makes getType report REVIEW.
   */
  DefaultSuppression(final SuppressionScheme scheme,
                     final Violation issue) {
    this.scheme = scheme;
    this.name = null;
    this.scope = null;
    this.issue = issue;
  }

  @Override
  public Type getType() {
    // Derived from name alone, so the name constructor given a null name also reports REVIEW.
    return name != null? Type.NAME : Type.REVIEW;
  }

  @Override
  public SuppressionScheme getScheme() {
    return scheme;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Location getScope() {
    return scope;
  }

  Violation getIssue() {
    return issue;
  }

  /**
   * This is half the array length, two slots per parameter, so with three parameters it returns 3,
   * while getParameterName(index) reads slot index * 2.
   */
  @Override
  public int getParameterCount() {
    return parameters.length / 2;
  }

  @Override
  public String getParameterName(final int index) {
    return (String)parameters[index * 2];
  }

  @Override
  public Object getParameterValue(final int index) {
    return parameters[index * 2 + 1];
  }

  /**
   * Copies into an array two slots longer on each call, for example from 4 to 6 entries for a
   * third parameter; duplicate names are kept, and close reads the first one.
   */
  void addParameter(final String name,
                    final Object value) {
    if (parameters.length == 0) {
      parameters = new Object[] {name, value};
    } else {
      final int count = parameters.length;

      // The old array reference is evaluated as the first argument before the assignment inside
      // the call runs, so the old contents are copied into the new array.
      System.arraycopy(parameters, 0, parameters = new Object[count + 2], 0, count);
      parameters[count] = name;
      parameters[count + 1] = value;
    }
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder("Suppression@");

    builder.append(Integer.toHexString(System.identityHashCode(this))).append('{');
    builder.append(scheme.id());

    // Name suppressions show the quoted name and scope; review suppressions show the violation's
    // identity hash.
    switch (getType()) {
      case NAME:
        builder.append(" \"").append(name).append("\"@").append(scope);

        break;

      case REVIEW:
        builder.append(' ').append(Integer.toHexString(System.identityHashCode(issue)));

        break;
    }

    for (int i = 0; i < getParameterCount(); i++) {
      if (i > 0) {
        builder.append(", ");
      }

      String name = getParameterName(i);

      // Parameters with no name are shown by their index.
      if (name == null || name.isEmpty()) {
        name = String.valueOf(i);
      }

      builder.append(name);
      builder.append('=');
      builder.append(getParameterValue(i));
    }

    builder.append(']');
    builder.append('}');

    return builder.toString();
  }

  /**
   * For each parameter the scheme declares, a matching null value gives a warning, a value that is
   * not an instance of the declared type gives an error, and a missing required one gives an
   * error. Parameters the scheme does not declare are not checked.
   */
  void close() {
    for (Parameter parameter : getScheme().parameters()) {
      boolean found = false;
      final String requiredName = parameter.getName();

      for (int i = 0; i < getParameterCount(); i++) {
        if (requiredName.equals(getParameterName(i))) {
          found = true;

          final Object value = getParameterValue(i);

          if (value == null) {
            getScheme().logWarning("Parameter ''{0}'' null", requiredName);
          } else if (!parameter.getType().isInstance(value)) {
            getScheme().logError("Parameter ''{0}'' type ''{1}'' not convertible to expected type ''{2}''",
                                 requiredName, value.getClass().getName(), parameter.getType().getName());
          }

          break;
        }
      }

      if (!found && parameter.isRequired()) {
        getScheme().logError("Required parameter ''{0}'' not added", requiredName);
      }
    }
  }

  private final SuppressionScheme scheme;
  private final String name;
  private final Location scope;
  private final Violation issue;
  /**
   * Starts as the shared empty array, which addParameter replaces instead of writing into.
   */
  private Object[] parameters = NO_PARAMETERS;

  private static final Object[] NO_PARAMETERS = new Object[0];
}
