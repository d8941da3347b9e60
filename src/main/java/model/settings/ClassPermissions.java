/*
 * Holds seven on/off switches for parts of a class screen, from documents and messages to
 * materials, in an immutable value. equals, hashCode and toString all walk the flags in
 * constructor order. Two instances are equal exactly when all seven flags match, so the class can
 * be compared to detect a settings change or used as a map key.
 */
package model.settings;

public final class ClassPermissions {
    public final boolean isAnnouncementsEnabled;
    public final boolean isBehaviorEnabled;
    public final boolean isClassInfoEnabled;
    public final boolean isClassworkEnabled;
    public final boolean isDocumentsEnabled;
    public final boolean isMaterialsEnabled;
    public final boolean isMessagesEnabled;

    /**
     * The seven booleans are positional, and their order (documents, messages, class info,
     * announcements, classwork, behavior, materials) differs from the field declarations. Swapping
     * two arguments at a call site compiles but stores the wrong flags.
     */
    public ClassPermissions(boolean isDocumentsEnabled, boolean isMessagesEnabled, boolean isClassInfoEnabled, boolean isAnnouncementsEnabled, boolean isClassworkEnabled, boolean isBehaviorEnabled, boolean isMaterialsEnabled) {
        this.isDocumentsEnabled = isDocumentsEnabled;
        this.isMessagesEnabled = isMessagesEnabled;
        this.isClassInfoEnabled = isClassInfoEnabled;
        this.isAnnouncementsEnabled = isAnnouncementsEnabled;
        this.isClassworkEnabled = isClassworkEnabled;
        this.isBehaviorEnabled = isBehaviorEnabled;
        this.isMaterialsEnabled = isMaterialsEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks identity first. The instanceof test also rejects null, since null instanceof any
        // type is false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassPermissions)) {
            return false;
        }
        ClassPermissions permissions = (ClassPermissions) obj;
        if (this.isDocumentsEnabled != permissions.isDocumentsEnabled) {
            return false;
        }
        if (this.isMessagesEnabled != permissions.isMessagesEnabled) {
            return false;
        }
        if (this.isClassInfoEnabled != permissions.isClassInfoEnabled) {
            return false;
        }
        if (this.isAnnouncementsEnabled != permissions.isAnnouncementsEnabled) {
            return false;
        }
        if (this.isClassworkEnabled != permissions.isClassworkEnabled) {
            return false;
        }
        if (this.isBehaviorEnabled != permissions.isBehaviorEnabled) {
            return false;
        }
        return this.isMaterialsEnabled == permissions.isMaterialsEnabled;
    }

    @Override
    public final int hashCode() {
        // Folds each flag in as 1231 for true and 1237 for false, the values Boolean.hashCode
        // uses, multiplying by 31 between terms. Flipping only isMaterialsEnabled moves the hash
        // by 6, and flipping only isBehaviorEnabled moves it by 6 × 31 = 186, so each flag weighs
        // in at its own position.
        int partial = (((((((((((!this.isDocumentsEnabled ? 1237 : 1231) * 31) + (!this.isMessagesEnabled ? 1237 : 1231)) * 31) + (!this.isClassInfoEnabled ? 1237 : 1231)) * 31) + (!this.isAnnouncementsEnabled ? 1237 : 1231)) * 31) + (!this.isClassworkEnabled ? 1237 : 1231)) * 31) + (!this.isBehaviorEnabled ? 1237 : 1231)) * 31;
        return partial + (!this.isMaterialsEnabled ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        // Lists the flags in constructor order under a fixed label string that is not taken from
        // the class name.
        return "ClassSettings(isDocumentsEnabled=" + this.isDocumentsEnabled + ", isMessagesEnabled=" + this.isMessagesEnabled + ", isClassInfoEnabled=" + this.isClassInfoEnabled + ", isAnnouncementsEnabled=" + this.isAnnouncementsEnabled + ", isClassworkEnabled=" + this.isClassworkEnabled + ", isBehaviorEnabled=" + this.isBehaviorEnabled + ", isMaterialsEnabled=" + this.isMaterialsEnabled + ")";
    }
}
