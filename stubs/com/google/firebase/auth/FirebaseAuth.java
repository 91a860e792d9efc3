// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served): a plain sign-in that
// succeeds with an anonymous user kept for the process. A test may make the next sign-in fail.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static FirebaseUser currentUser;
    private static Exception nextSignInFailure;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null before the first sign-in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        Exception failure = nextSignInFailure;
        if (failure != null) {
            nextSignInFailure = null;
            return Tasks.forException(failure);
        }
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString());
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** Test hook: signs the current user out and makes the next sign-in fail with failure. */
    public static void failNextSignInForTest(Exception failure) {
        currentUser = null;
        nextSignInFailure = failure;
    }
}
