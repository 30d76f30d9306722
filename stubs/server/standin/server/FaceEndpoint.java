/*
 * Stand-in for the face-check module's service (test scope), under <face host>/face/: the liveness
 * upload of face.utils.httpClientPost (yiwei), httpClientPost and httpClientPostImage (brireria),
 * and the "verify" request of brireria's RequestManager (EwayTek_Face_Activity).
 *  - POST /face/liveness, body = the raw image (image/jpeg) or video (video/mp4): a live face when
 *    something was sent. Reply {"success":bool,"score":double}; score below 0.99 passes.
 *  - POST /face/verify, JSON {"faceStr","distId","personNo"}: HTTP 200 {"code":100,...} when the
 *    face image is there and personNo is a personal number on record in distId; else HTTP 400
 *    with the refusal (the module reports any non-2xx as a failed check).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class FaceEndpoint {

    private static final double LIVE_SCORE = 0.1;
    private static final double NOT_LIVE_SCORE = 1.0;

    private FaceEndpoint() {
    }

    static Backend.Reply handle(Backend backend, Backend.Req r, String p) {
        if (!"POST".equals(r.method)) {
            return answer(405, 101, "POST only");
        }
        if (p.equals("liveness")) {
            boolean live = r.body.length > 0;
            BackendStandIn.log("face liveness: " + r.body.length + " bytes of " + r.header("Content-Type"));
            JsonObject o = new JsonObject();
            o.addProperty("success", live);
            o.addProperty("score", live ? LIVE_SCORE : NOT_LIVE_SCORE);
            return Backend.Reply.json(200, o);
        }
        if (p.equals("verify")) {
            JsonObject in;
            try {
                JsonElement e = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8));
                in = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return answer(400, 101, "not JSON");
            }
            String face = text(in, "faceStr");
            String distId = text(in, "distId");
            String personNo = text(in, "personNo");
            if (face.isEmpty() || !isBase64(face)) {
                return answer(400, 101, "没有人脸图片");
            }
            if (!backend.hasPersonalNumber(personNo, distId)) {
                return answer(400, 101, "参保人不存在");
            }
            return answer(200, Backend.OK, "认证成功");
        }
        return answer(404, 404, "no such path: /face/" + p);
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static boolean isBase64(String s) {
        try {
            return Base64.getMimeDecoder().decode(s).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static Backend.Reply answer(int status, int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return Backend.Reply.json(status, o);
    }
}
