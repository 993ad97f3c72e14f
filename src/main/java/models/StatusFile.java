package models;

/** A saved status: its file name and path. */
public final class StatusFile {
    public final String name;
    public final String path;

    public StatusFile(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
