// Stand-in for MultipleImageSelect's Album (com.darsh.multipleimageselect.models), which no registry
// serves: an image folder's name and its cover image's path.
package com.darsh.multipleimageselect.models;

public class Album {

    public String name;
    public String cover;

    public Album(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }
}
