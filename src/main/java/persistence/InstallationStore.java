/*
 * read and write keep the two fields of an InstallationEntry as the string preferences "id" and
 * "status", with the status saved as its enum constant's name.
 */
package persistence;

import android.content.Context;
import android.content.SharedPreferences;

// Keeps the installation entry in the app's private preferences; a new install is UNREGISTERED with no id.
public final class InstallationStore {
    public enum RegistrationStatus { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    private final SharedPreferences preferences;

    public InstallationStore(Context context) {
        preferences = context.getSharedPreferences("installation", Context.MODE_PRIVATE);
    }

    public InstallationEntry read() {
        String status = preferences.getString("status", RegistrationStatus.UNREGISTERED.name());
        // valueOf throws IllegalArgumentException if the stored status is not one of the constant
        // names.
        return new InstallationEntry(preferences.getString("id", null), RegistrationStatus.valueOf(status));
    }

    public void write(InstallationEntry entry) {
        // commit writes to disk before returning, unlike apply.
        preferences.edit().putString("id", entry.id).putString("status", entry.registrationStatus.name()).commit();
    }
}
