/*
 * Stand-in for the servers' content store (test scope): reads backend-data.json beside this file
 * (cities, news columns and articles, notices, phones, branches, hospitals, banners, handbook,
 * questions, agreement text, calculator bounds and rates, service lists, app setting, splash,
 * people with their personal numbers, messages, a demo account). Every "{server}" in it becomes
 * the stand-in's address, so the image and page URLs it hands out point back at the stand-in.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

final class Content {

    static final String FILE = "backend-data.json";
    /** Where the file sits in the source tree, for runs that do not copy it to the class path. */
    static final String SOURCE_PATH = "stubs/server/standin/server/" + FILE;

    private Content() {
    }

    static JsonObject load(String base) {
        try {
            InputStream in = Content.class.getResourceAsStream(FILE);
            if (in == null) {
                in = new FileInputStream(new File(SOURCE_PATH));
            }
            String text = new String(BackendStandIn.readAll(in), StandardCharsets.UTF_8);
            return new JsonParser().parse(text.replace("{server}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + FILE + " (class path or ./" + SOURCE_PATH + ")", e);
        }
    }
}
