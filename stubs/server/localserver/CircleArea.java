package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Game circles and posts (CircleActivity, CircleFragment, CircleDetailActivity, PostPostsActivity,
 * PostsMineActivity): the data file's "circles" (by gameId and gameType; the phones that follow
 * it in "followers"), "posts" (owner by phone in "user"; status 0 = under review, 1 = shown;
 * "video" 1 for a video post; files_path beginning with "/" are this server's pictures) and
 * "postComments" (by postId; owner by phone in "user"; status 0 = under review).
 */
final class CircleArea implements Areas.Area {

    @Override
    public void register() {
        Color[] colors = {new Color(0x3D7BF0), new Color(0x2FB36B), new Color(0xF0A23D)};
        String[] pictures = {"circle/radar.png", "circle/fleet.png", "circle/final.png"};
        for (int i = 0; i < pictures.length; i++) {
            LocalServer.FILES.put(pictures[i], picture(colors[i]));
        }
        // {gameId, gameType}: the circle's header; is_follow for the signed-in user
        LocalServer.on(YdnApi.circleInfo, req -> {
            JSONObject circle = circle(req.param("gameId"), req.params.getIntValue("gameType"));
            JSONObject user = req.user();
            JSONObject result = OrderArea.pick(circle, "game_name", "cover", "game_type", "tags");
            result.put("follow_num", circle.getJSONArray("followers").size());
            result.put("is_follow", user != null && circle.getJSONArray("followers").contains(user.getString("phone")) ? 1 : 0);
            result.put("post_num", posts(circle).size());
            return result;
        });
        // {gameId, gameType}: follows the circle, or unfollows it when followed
        LocalServer.on(YdnApi.circleFollow, req -> {
            JSONObject circle = circle(req.param("gameId"), req.params.getIntValue("gameType"));
            String phone = req.needUser().getString("phone");
            JSONObject result = new JSONObject(true);
            boolean follow = !circle.getJSONArray("followers").remove(phone);
            if (follow) {
                circle.getJSONArray("followers").add(phone);
                result.put("title", "关注成功");
                result.put("msg", "已关注" + circle.getString("game_name") + "圈子，圈内的新帖和活动会第一时间通知你");
            } else {
                result.put("title", "已取消关注");
                result.put("msg", "");
            }
            result.put("status", follow);
            return result;
        });
        // {gameId, gameType, orderType: "0" all | "video" | "hot", sort: "comment" | "newPost", page, limit}
        LocalServer.on(YdnApi.gamePostList, req -> {
            List<JSONObject> posts = posts(circle(req.param("gameId"), req.params.getIntValue("gameType")));
            String orderType = req.param("orderType");
            if ("video".equals(orderType)) {
                posts.removeIf(post -> post.getIntValue("video") != 1);
            }
            Comparator<JSONObject> order = "newPost".equals(req.param("sort"))
                    ? Comparator.comparing(post -> post.getString("timeStr"))
                    : Comparator.comparing(CircleArea::lastActive);
            if ("hot".equals(orderType)) {
                order = Comparator.comparingInt(post -> post.getIntValue("like_num") + comments(post, null).size());
            }
            posts.sort(order.reversed());
            return page(req, posts);
        });
        // {page, limit}: the user's own posts, reviewed or not, newest first
        LocalServer.on(YdnApi.userPostList, req -> {
            String phone = req.needUser().getString("phone");
            List<JSONObject> posts = new ArrayList<>();
            for (JSONObject post : LocalServer.data().list("posts")) {
                if (phone.equals(post.getString("user"))) {
                    posts.add(0, post);
                }
            }
            return page(req, posts);
        });
        // {postId}: one post
        LocalServer.on(YdnApi.postInfo, req -> {
            JSONObject post = post(req.param("postId"));
            JSONObject result = entity(req, post);
            result.put("contentId", post.getString("id"));
            return result;
        });
        // {postId, page, limit}: the post's comments, oldest first; one under review only to its writer
        LocalServer.on(YdnApi.commentList, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject comment : comments(post(req.param("postId")), req.user())) {
                list.add(OrderArea.pick(comment, "commentId", "content", "send_nickname", "send_figureurl", "status", "timeStr", "area"));
            }
            return req.page(list, 20);
        });
        // {commentId}: the comment's writer or the post's owner deletes it
        LocalServer.on(YdnApi.commentDle, req -> {
            String phone = req.needUser().getString("phone");
            JSONObject comment = LocalServer.data().find("postComments", "commentId", req.param("commentId"));
            if (comment == null) {
                throw new LocalServer.Fail(1, "评论不存在");
            }
            if (!phone.equals(comment.getString("user")) && !phone.equals(post(comment.getString("postId")).getString("user"))) {
                throw new LocalServer.Fail(1, "只能删除自己的评论");
            }
            LocalServer.data().array("postComments").remove(comment);
            return null;
        });
        // {game_id, game_type, title, content, files_path?}: a new post, under review until passed
        LocalServer.on(YdnApi.postPosts, req -> {
            JSONObject user = req.needUser();
            JSONObject circle = circle(req.param("game_id"), req.params.getIntValue("game_type"));
            if (OrderArea.empty(req.param("title")) || OrderArea.empty(req.param("content"))) {
                throw new LocalServer.Fail(1, "请填写标题和内容");
            }
            JSONArray files = req.params.getJSONArray("files_path") == null ? new JSONArray() : req.params.getJSONArray("files_path");
            long id = 3001;
            for (JSONObject post : LocalServer.data().list("posts")) {
                id = Math.max(id, post.getLongValue("id") + 1);
            }
            JSONObject post = new JSONObject(true);
            post.put("id", id);
            post.put("user", user.getString("phone"));
            post.put("nickname", user.getString("nickname"));
            post.put("figureurl", user.getString("figureurl"));
            post.put("gameId", circle.getString("gameId"));
            post.put("gameType", circle.getIntValue("gameType"));
            post.put("title", req.param("title"));
            post.put("content", req.param("content"));
            post.put("files_path", files);
            post.put("video", files.stream().anyMatch(f -> String.valueOf(f).toLowerCase().matches(".*\\.(mp4|mov|3gp)$")) ? 1 : 0);
            post.put("status", 0);
            post.put("like_num", 0);
            post.put("timeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            post.put("area", "");
            LocalServer.data().array("posts").add(post);
            JSONObject result = new JSONObject(true);
            result.put("title", "发布成功");
            result.put("msg", "帖子审核通过后将在圈子中展示");
            return result;
        });
        // {id}: deletes one of the user's posts with its comments
        LocalServer.on(YdnApi.delPost, req -> {
            JSONObject post = post(req.param("id"));
            if (!req.needUser().getString("phone").equals(post.getString("user"))) {
                throw new LocalServer.Fail(1, "只能删除自己的帖子");
            }
            LocalServer.data().array("posts").remove(post);
            LocalServer.data().array("postComments").removeIf(c -> post.getString("id").equals(((JSONObject) c).getString("postId")));
            return null;
        });
    }

    private static JSONObject circle(String gameId, int gameType) {
        for (JSONObject circle : LocalServer.data().list("circles")) {
            if (circle.getString("gameId").equals(gameId) && circle.getIntValue("gameType") == gameType) {
                return circle;
            }
        }
        throw new LocalServer.Fail(1, "圈子不存在");
    }

    /** The circle's posts that passed review. */
    private static List<JSONObject> posts(JSONObject circle) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject post : LocalServer.data().list("posts")) {
            if (post.getIntValue("status") == 1 && circle.getString("gameId").equals(post.getString("gameId"))
                    && circle.getIntValue("gameType") == post.getIntValue("gameType")) {
                result.add(post);
            }
        }
        return result;
    }

    private static JSONObject post(String id) {
        JSONObject post = LocalServer.data().find("posts", "id", id);
        if (post == null) {
            throw new LocalServer.Fail(1, "帖子不存在");
        }
        return post;
    }

    /** The post's comments the user may see: those passed, and the user's own. */
    private static List<JSONObject> comments(JSONObject post, JSONObject user) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject comment : LocalServer.data().list("postComments")) {
            if (post.getString("id").equals(comment.getString("postId")) && (comment.getIntValue("status") == 1
                    || user != null && user.getString("phone").equals(comment.getString("user")))) {
                result.add(comment);
            }
        }
        return result;
    }

    /** The time of the post's latest comment, or of the post when it has none. */
    private static String lastActive(JSONObject post) {
        String last = post.getString("timeStr");
        for (JSONObject comment : comments(post, null)) {
            last = comment.getString("timeStr").compareTo(last) > 0 ? comment.getString("timeStr") : last;
        }
        return last;
    }

    /** A page of posts as CircleEntity reads them. */
    private static JSONObject page(Req req, List<JSONObject> posts) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject post : posts) {
            list.add(entity(req, post));
        }
        return req.page(list, 20);
    }

    private static JSONObject entity(Req req, JSONObject post) {
        JSONObject result = OrderArea.pick(post, "id", "nickname", "figureurl", "content", "like_num", "status", "timeStr", "area");
        result.put("comment_num", comments(post, null).size());
        List<String> files = new ArrayList<>();
        for (Object file : post.getJSONArray("files_path")) {
            files.add(String.valueOf(file).startsWith("/") ? "http://" + req.header("Host") + file : String.valueOf(file));
        }
        result.put("files_path", files);
        return result;
    }

    private static byte[] picture(Color color) {
        BufferedImage picture = new BufferedImage(240, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 240, 300);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }
}
