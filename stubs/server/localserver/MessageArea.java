package localserver;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.api.YdnApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages (MessageActivity, MessageSysActivity, MessageLikeActivity, MessageCommentActivity, the
 * two detail screens, ClearMsgTagDialog): the data file's "messages" (owner by phone in "user",
 * type sys_msg | like_msg | comment_msg, "read" 0 or 1), newest last. A system message is read
 * when it is opened; likes and comments when their list shows them.
 */
final class MessageArea implements Areas.Area {

    /** The message center's categories in the order shown: type and name. */
    private static final String[][] CATEGORIES = {{"sys_msg", "系统消息"}, {"like_msg", "收到的赞"}, {"comment_msg", "收到的评论"}};

    @Override
    public void register() {
        // One entry per category: its newest message (id, time, content) and whether any is unread
        LocalServer.on(YdnApi.messageList, req -> {
            List<JSONObject> result = new ArrayList<>();
            for (String[] category : CATEGORIES) {
                List<JSONObject> messages = messages(req.needUser(), category[0]);
                JSONObject newest = messages.isEmpty() ? new JSONObject() : messages.get(0);
                JSONObject item = new JSONObject(true);
                item.put("id", newest.getLongValue("id"));
                item.put("type", category[0]);
                item.put("title", category[1]);
                item.put("content", newest.getString("sys_msg".equals(category[0]) ? "title" : "content"));
                item.put("cover_img", "");
                item.put("date_str", newest.getString("date_str"));
                item.put("addtime", newest.getString("addtime"));
                item.put("is_unread", messages.stream().anyMatch(m -> m.getIntValue("read") == 0) ? 1 : 0);
                result.add(item);
            }
            return result;
        });
        // {type, page, limit}: one page of a category, newest first
        LocalServer.on(YdnApi.msgList, req -> {
            String type = req.param("type");
            List<JSONObject> messages = messages(req.needUser(), type);
            if (!"sys_msg".equals(type) && !"like_msg".equals(type) && !"comment_msg".equals(type)) {
                throw new LocalServer.Fail(1, "消息类型有误");
            }
            JSONObject page = req.page(messages, 20);
            List<JSONObject> list = new ArrayList<>();
            for (Object item : page.getJSONArray("list")) {
                JSONObject message = (JSONObject) item;
                if (!"sys_msg".equals(type)) {
                    message.put("read", 1);
                }
                list.add(OrderArea.pick(message, "id", "title", "content", "cover_img", "date_str", "nickname", "figureurl", "type_str", "post_id"));
            }
            page.put("list", list);
            return page;
        });
        // ?id=: marks one of the user's messages read
        LocalServer.on(YdnApi.readMessage, req -> {
            message(req).put("read", 1);
            return null;
        });
        // ?id=: deletes one of the user's messages
        LocalServer.on(YdnApi.delMessage, req -> {
            LocalServer.data().array("messages").remove(message(req));
            return null;
        });
        // Marks all the user's messages read
        LocalServer.on(YdnApi.readAllTag, req -> {
            for (String[] category : CATEGORIES) {
                messages(req.needUser(), category[0]).forEach(m -> m.put("read", 1));
            }
            return null;
        });
    }

    /** The user's messages of a type, newest first. */
    private static List<JSONObject> messages(JSONObject user, String type) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject message : LocalServer.data().list("messages")) {
            if (user.getString("phone").equals(message.getString("user")) && message.getString("type").equals(type)) {
                result.add(0, message);
            }
        }
        return result;
    }

    /** The user's message named by the id parameter. */
    private static JSONObject message(Req req) {
        JSONObject user = req.needUser();
        for (JSONObject message : LocalServer.data().list("messages")) {
            if (user.getString("phone").equals(message.getString("user")) && message.getString("id").equals(req.param("id"))) {
                return message;
            }
        }
        throw new LocalServer.Fail(1, "消息不存在");
    }
}
