/*
 * Static guards that turn a null into an immediate exception, letting requireNonNull and
 * nonNullProvided be used inline because they return their argument.
 */
package app.inject.scoped;

/**
 * Null checks used by the injection code.
 */
public abstract class Preconditions {

    /**
     * Throws IllegalStateException naming the class, e.g. "java.lang.String must be set" for
     * String.class.
     */
    public static void checkBuilderRequirement(Object builder, Class<?> missingRequirementClass) {
        if (builder == null) {
            throw new IllegalStateException(missingRequirementClass.getCanonicalName() + " must be set");
        }
    }

    public static Object requireNonNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Same check as requireNonNull, but the exception carries a message.
     */
    public static Object nonNullProvided(Object no) {
        if (no == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return no;
    }
}
