/*
 * Immutable holder of three ints, with equality and hashing over all three fields, so equal
 * instances act as one key in hash-based collections.
 */
package app.model2;

public final class DeveloperModel {

    public final int name;
    public final int firstPost;
    public final int secondPost;

    public DeveloperModel(int n, int p1, int p2) {
        name = n;
        firstPost = p1;
        secondPost = p2;
    }

    @Override
    public String toString() {
        return "DeveloperModel(name=" + name + ", post1=" + firstPost + ", post2=" + secondPost + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeveloperModel that)) return false;
        if (name != that.name) return false;
        if (firstPost != that.firstPost) return false;
        return secondPost == that.secondPost;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; for example, name 1 with posts
        // 2 and 3 gives (1*31+2)*31+3 = 1026.
        int result = Integer.hashCode(name);
        result = 31 * result + Integer.hashCode(firstPost);
        result = 31 * result + Integer.hashCode(secondPost);
        return result;
    }
}
