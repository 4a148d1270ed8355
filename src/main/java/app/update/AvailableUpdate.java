/*
 * Immutable pair of an update manifest and a required flag, compared, hashed and printed by both
 * fields.
 */
package app.update;

import checks.Intrinsics;

public final class AvailableUpdate implements UpdateState {
    public final AppUpdateManifest manifest;
    public final boolean required;

    public AvailableUpdate(AppUpdateManifest manifest2, boolean required2) {
        this.manifest = manifest2;
        this.required = required2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AvailableUpdate)) {
            return false;
        }
        AvailableUpdate availableUpdate = (AvailableUpdate) other;
        if (!Intrinsics.areEqual(this.manifest, availableUpdate.manifest)) {
            return false;
        }
        if (this.required != availableUpdate.required) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // 31 times the manifest hash plus the flag hash; a manifest hash of 10 with required true
        // gives 310 + 1231 = 1541.
        return (this.manifest.hashCode() * 31) + Boolean.hashCode(this.required);
    }

    public String toString() {
        return "Available(manifest=" + this.manifest + ", required=" + this.required + ')';
    }
}
