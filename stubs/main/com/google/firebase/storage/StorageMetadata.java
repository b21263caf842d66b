// Stand-in for firebase-storage (not served): part of the local-folder bucket described in FirebaseStorage.java.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for firebase-storage's StorageMetadata: an object's name, size and custom metadata,
 * kept in a properties file beside the bucket's objects.
 */
public class StorageMetadata {
    final Map<String, String> customMetadata = new HashMap<>();
    String name;
    long sizeBytes;

    public StorageMetadata() {
    }

    public String getCustomMetadata(String key) {
        return customMetadata.get(key);
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public String getName() {
        return name;
    }

    /**
     * The stub fills only the name, size and custom metadata from the local folder, so there is no
     * content type, timestamp or other server field that the real class carries.
     */
    static StorageMetadata read(StorageReference reference) throws IOException {
        File file = reference.file();
        if (!file.isFile()) {
            throw new FileNotFoundException("Object does not exist: " + reference.getPath());
        }
        StorageMetadata metadata = new StorageMetadata();
        metadata.name = reference.getName();
        metadata.sizeBytes = file.length();
        File metadataFile = reference.metadataFile();
        if (metadataFile.isFile()) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(metadataFile)) {
                properties.load(in);
            }
            for (String key : properties.stringPropertyNames()) {
                metadata.customMetadata.put(key, properties.getProperty(key));
            }
        }
        return metadata;
    }

    void write(StorageReference reference) throws IOException {
        File metadataFile = reference.metadataFile();
        metadataFile.getParentFile().mkdirs();
        Properties properties = new Properties();
        properties.putAll(customMetadata);
        try (OutputStream out = new FileOutputStream(metadataFile)) {
            properties.store(out, null);
        }
    }

    public static class Builder {
        private final StorageMetadata metadata = new StorageMetadata();

        public Builder setCustomMetadata(String key, String value) {
            metadata.customMetadata.put(key, value);
            return this;
        }

        public StorageMetadata build() {
            return metadata;
        }
    }
}
