/*
 * Represents a permission outcome as either the shared Granted singleton or a Denied value that
 * carries a permanence flag.
 */
package permission;

public interface PermissionResult {

    final class Granted implements PermissionResult {
        /**
         * Granted has no fields and no equals override, so code should compare results with this
         * one shared instance.
         */
        public static final Granted INSTANCE = new Granted();
    }

    /**
     * The permission was denied; {@link #isPermanence} tells whether the denial is permanent.
     */
    final class Denied implements PermissionResult {
        public final boolean isPermanence;

        public Denied(boolean isPermanence) {
            this.isPermanence = isPermanence;
        }

        public final boolean getPermanent() {
            return this.isPermanence;
        }

        /**
         * Only the flag is compared, so any two Denied(true) values are equal, and hashCode agrees
         * by hashing that same flag.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Denied)) return false;
            Denied other = (Denied) o;
            return this.isPermanence == other.isPermanence;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.isPermanence);
        }

        @Override
        public String toString() {
            return "DENIED(isPermanently=" + this.isPermanence + ")";
        }
    }
}
