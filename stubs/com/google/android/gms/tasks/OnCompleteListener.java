package com.google.android.gms.tasks;

/** Stand-in for the Play services task listener that FirebaseRemoteConfig's stand-in hands back. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
