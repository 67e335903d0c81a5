/*
 * Immutable record of one downloadable face: an id, display name, count, language, size text, file
 * name, image path and hash, all set once by the constructor and read through getters.
 * MainActivity receives lists of these from the face service's getFaceItems call. FaceActivity
 * takes the same eight values as intent extras, with the name arriving as "title".
 */
package dev.markgroup.hband6;

public class Face {
    private final int id;
    private final String name;
    private final int count;
    private final String lang;
    private final String size;
    private final String filename;
    private final String imagePath;
    private final String hash;

    public Face(int id, String name, int count, String lang, String size, String filename, String imagePath, String hash) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.lang = lang;
        this.size = size;
        this.filename = filename;
        this.imagePath = imagePath;
        this.hash = hash;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getLang() {
        return lang;
    }

    public String getSize() {
        return size;
    }

    public String getFilename() {
        return filename;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getHash() {
        return hash;
    }
}
