// Stand-in for jPCT-AE's Loader (com.threed.jpct), which no registry serves. jPCT's serialized format is not read:
// the stand-in reads a text file with one object a line, "name texture" (the texture optional), and
// adds the textures to the TextureManager. The objects have no shape, since nothing is drawn.
package com.threed.jpct;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Loader {

    public static Object3D[] loadSerializedObjectArray(InputStream is) throws IOException {
        List<Object3D> objects = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            String[] parts = line.trim().split("\\s+");
            if (parts[0].isEmpty()) {
                continue;
            }
            Object3D object = new Object3D(parts[0]);
            if (parts.length > 1) {
                TextureManager.getInstance().addTexture(parts[1]);
                object.setTexture(parts[1]);
            }
            objects.add(object);
        }
        return objects.toArray(new Object3D[0]);
    }
}
