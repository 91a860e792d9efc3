// Stand-in for com.google.firebase.storage.StorageMetadata (firebase-storage is not served): names the
// reference an upload wrote.
package com.google.firebase.storage;

public class StorageMetadata {

    private final StorageReference reference;

    StorageMetadata(StorageReference reference) {
        this.reference = reference;
    }

    public StorageReference getReference() {
        return reference;
    }
}
