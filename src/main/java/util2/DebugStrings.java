package util2;

/**
 * Helpers for building debug strings.
 */
public final class DebugStrings {


    /**
     * Appends the class name and identity hash code of the given object.
     *
     * @param builder string builder to append to
     * @param obj object or {@code null}
     */
    public static void appendIdentity(StringBuilder builder, Object obj) {
        if (obj == null) {
            builder.append("null");
            return;
        }

        String name = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the package is stripped from the full
        // name instead. For example, a.b.Outer$1 becomes Outer$1.
        if (name.length() <= 0) {
            name = obj.getClass().getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(dot + 1);
            }
        }

        builder.append(name);
        builder.append('{');
        // The identity hash ignores any overridden hashCode.
        builder.append(Integer.toHexString(System.identityHashCode(obj)));
    }



}
