// Stand-in for jPCT-AE's TextureManager (com.threed.jpct), which no registry serves: the texture names, each with
// its id; like jPCT's, it starts with the "--dummy--" texture (id 0). The stand-in Loader adds the
// textures its objects name.
package com.threed.jpct;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class TextureManager {

    private static final TextureManager INSTANCE = new TextureManager();

    private final List<String> names = new ArrayList<>();

    private TextureManager() {
        names.add("--dummy--");
    }

    public static TextureManager getInstance() {
        return INSTANCE;
    }

    synchronized void addTexture(String name) {
        if (!names.contains(name)) {
            names.add(name);
        }
    }

    /** The names in the order they were added. */
    public synchronized HashSet<String> getNames() {
        return new LinkedHashSet<>(names);
    }

    /** -1 for an unknown name. */
    public synchronized int getTextureID(String name) {
        return names.indexOf(name);
    }

    public synchronized String getNameByID(int id) {
        return id >= 0 && id < names.size() ? names.get(id) : null;
    }
}
