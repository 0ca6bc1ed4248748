/*
 * Static one-line helpers that build strings and StringBuilders, fill maps and Provider entries,
 * do small float arithmetic, and forward to views, logging, JSON parsing and an activity start.
 * The methods share no state and none calls another. Methods given a StringBuilder append to it in
 * place, so any earlier contents stay in front and appear in what they return or store.
 */
package app.util.text;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Base64;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.base.https.Logger;
import android.util.Log;

import com.widget.layout.NoScrollViewPager;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.helper.GridSpaceItemDecoration;
import com.lormedex.ydn.ui.activity.CloudGameDetailActivity;
import com.lormedex.ydn.widget.tablayout.DslTabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.ui.widget.tab.pager.TabPageBinder;

import java.security.Provider;
import org.xmlpull.v1.XmlPullParser;


public class TextHelper {

    /**
     * StringBuilder.append writes a null String as the text "null", so ("a", null, "b") builds
     * "anullb".
     */
    public static StringBuilder newBuilder3(String first, String second, String third) {
        return new StringBuilder()
                .append(first)
                .append(second)
                .append(third);
    }

    /**
     * Arguments are appended in parameter order with nothing inserted between them.
     */
    public static StringBuilder newBuilder5(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder()
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
                .append(fifth);
    }

    /**
     * If value3 equals value1 the second put replaces the first value; the returned builder is new
     * and empty.
     */
    public static StringBuilder putPairsToProvider(Provider openSSLProvider, String value1, String value2, String value3, String value4) {
        openSSLProvider.put(value1, value2);
        openSSLProvider.put(value3, value4);
        return new StringBuilder();
    }

    /**
     * Raw HashMap holding the single pair; a null key or value is allowed.
     */
    public static HashMap pairToMap(String a, String b) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(a,b);
        return hashMap;
    }

    /**
     * When a equals c the second put replaces the first, leaving one entry c to d.
     */
    public static HashMap pairsToMap(String a, String b, String c, String d) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(a,b);
        hashMap.put(c,d);
        return hashMap;
    }

    /**
     * Padding goes in as left = right, top = width, right = value * multiplier / divisor, bottom =
     * bottom; integer division truncates, so 10 * 3 / 4 gives 7, and a divisor of 0 throws
     * ArithmeticException.
     */
    public static void setPaddingScaled(int value, int multiplier, int divisor, TextView textView, int right, int width, int bottom) {
        textView.setPadding(right, width, (value * multiplier) / divisor, bottom);
    }

    public static void markRequestTime(int requestId, Object requestListener) {
        String.valueOf(requestId);
        SystemClock.elapsedRealtime();
        Objects.requireNonNull(requestListener);
    }

    /**
     * The three values are wrapped in one ErrorInfo and passed straight to the callback on the
     * calling thread.
     */
    public static void reportError(int id, String data, String code, ErrorCallback errorCallback) {
        errorCallback.onError(new ErrorInfo(id, data, code));
    }

    /** What reportError hands on. */
    public interface ErrorCallback {
        void onError(ErrorInfo errorInfo);
    }

    /**
     * Immutable holder: every field is final and set only by the constructor.
     */
    public static class ErrorInfo {
        public final int id;
        public final String data;
        public final String code;

        public ErrorInfo(int id, String data, String code) {
            this.id = id;
            this.data = data;
            this.code = code;
        }
    }

    /**
     * Worked example: (6 - 2) / 4 + 1 gives 2.0; a width of 0 yields Infinity or NaN instead of
     * throwing, because this is float math.
     */
    public static float normalizeOffset(float value, float scale, float width, float fullValue) {
        return ((value - scale) / width) + fullValue;
    }

    /**
     * RecyclerView adds decorations cumulatively, so calling this twice on one view stacks two
     * grid decorations.
     */
    public static void addGridDecoration(int count, boolean last, WrapRecyclerView wrapRecyclerView) {
        wrapRecyclerView.addItemDecoration(new GridSpaceItemDecoration(count, last));
    }

    public static void startDetailActivity(long id, String source, Context context, int endPrice) {
        // id + source is string concatenation, so 42 and "abc" pass "42abc" as the identifier.
        CloudGameDetailActivity.start(context, id + source, endPrice);
    }

    /**
     * The first pager is only null-checked, with source as the exception message; the binder is
     * built from the second pager, the tab layout and the flag.
     */
    public static void setupPagers(NoScrollViewPager noScrollViewPager, String source, NoScrollViewPager noScrollViewPagerTwo, DslTabLayout dslTabLayout, Boolean isScrolled) {
        Objects.requireNonNull(noScrollViewPager, source);
        new TabPageBinder(noScrollViewPagerTwo, dslTabLayout, isScrolled);
    }

    /**
     * A null getMessage() is appended as "null"; source is the log tag and the logged text
     * includes any earlier builder contents.
     */
    public static void logException(Exception exception, StringBuilder stringBuilder, String source) {
        stringBuilder.append(exception.getMessage());
        Log.e(source, stringBuilder.toString());
    }

    public static void logDebug(String source, int length) {
        // length is appended as decimal text, so "size" and 3 log "size3".
        Logger.d(source + length);
    }

    /**
     * length is passed as the Base64 flags argument; getBytes uses the platform default charset,
     * and the whole builder, not only the new part, goes into the buffer.
     */
    public static void appendBase64(String source, int length, StringBuilder stringBuilder, StringBuffer stringBuffer) {
        stringBuilder.append(Base64.encodeToString(source.getBytes(), length));
        stringBuffer.append(stringBuilder.toString());
    }

    /**
     * The char is appended as a character, not a number, so "a", ',' and "b" add "a,b".
     */
    public static void appendWithChar(StringBuilder builder, String source, char value, String data) {
        builder.append(source);
        builder.append(value);
        builder.append(data);
    }

    public static void appendAll(StringBuilder builder, String source, String data, String length, String stringBuilder) {
        builder.append(source);
        builder.append(data);
        builder.append(length);
        builder.append(stringBuilder);
    }

    /**
     * The builder's full text, including anything already in it, is stored under the key length.
     */
    public static void appendAndPut(StringBuilder builder, String source, String data, Provider lineNo, String length) {
        builder.append(source);
        builder.append(data);
        lineNo.put(length, builder.toString());
    }

    /**
     * The text is set before the size is read, so a null list throws only after the view has
     * changed.
     */
    public static int setTextAndSize(TextView textView, String source, List list, int length) {
        textView.setText(source);
        return list.size() + length;
    }

    /**
     * Explicit intent aimed at clz, with data stored as a String extra under the key source.
     */
    public static Intent intentWithExtra(Context context, Class clz, String source, String data) {
        Intent intent = new Intent(context, clz);
        intent.putExtra(source, data);
        return intent;
    }

    /**
     * The value is logged, then parsed from its toString(); a null source throws before either
     * happens.
     */
    public static JSONObject parseJsonObject(Object source) {
        Logger.d(source.toString());
        return JSON.parseObject(source.toString());
    }

    /**
     * Uses Java's double-to-string form: 1.5 and "kg" give "1.5kg", 2.0 and "x" give "2.0x".
     */
    public static String concatDouble(double source, String data) {
        return source + data;
    }

    public static String concatInt(int source, String data) {
        return source + data;
    }

    /**
     * The index read is the sum of the three ints, so 10, 2 and 1 read position 13.
     */
    public static char charAtLexer(int start, int end, int length, JSONLexerBase lexer) {
        return lexer.charAt(start + end + length);
    }

    public static char charAtScanner(int start, int end, int length, JSONScanner scanner) {
        return scanner.charAt(start + end + length);
    }

    public static String appendExceptionLabel(RecyclerView exceptionRecyclerView, StringBuilder stringBuilder) {
        // RecyclerView.exceptionLabel() is package-private; this is the same text
        stringBuilder.append(" " + exceptionRecyclerView + ", adapter:" + exceptionRecyclerView.getAdapter()
                + ", layout:" + exceptionRecyclerView.getLayoutManager() + ", context:" + exceptionRecyclerView.getContext());
        return stringBuilder.toString();
    }

    /**
     * getName gives the plain binary name, such as "java.lang.String", unlike concatClass.
     */
    public static String appendClassName(Class classLabel, StringBuilder stringBuilder) {
        stringBuilder.append(classLabel.getName());
        return stringBuilder.toString();
    }

    public static String concatStringInt(String source, int count) {
        return source + count;
    }

    public static String concat3(String source, int data, String length) {
        // Concatenation runs left to right from a String, so ("a", 1, "b") gives "a1b".
        return source + data + length;
    }

    public static String concat4(String source, int data, String data2, int length) {
        // Because the first operand is a String the ints are never added together: ("x", 1, "y",
        // 2) gives "x1y2".
        return source + data + data2 + length;
    }

    public static String concatLong(String source, long data) {
        return source + data;
    }

    /**
     * The fragment is rendered through its toString(); a null fragment becomes "null".
     */
    public static String concatFragment(String source, Fragment fragment, String data) {
        return source + fragment + data;
    }

    public static String concatClass(String source, Class classLabel) {
        // Class.toString() adds a "class " or "interface " prefix, so String.class gives "class
        // java.lang.String".
        return source + classLabel;
    }

    public static String concatObject(String source, Object data) {
        return source + data;
    }

    public static String concat2(String source, String data) {
        return source + data;
    }

    public static float scaleAndAdd(float data, float value, float amount, float time) {
        // Worked example: (5 - 1) * 2 + 3 gives 11.
        return ((data - value) * amount) + time;
    }

    public static String joinThree(String source, String data, String length) {
        return source + data + length;
    }

    public static String joinFive(String source, String data, String data2, String length, String stringBuilder) {
        return source + data + data2 + length + stringBuilder;
    }

    public static String formatDate(String source, Date label) {
        // A new formatter on each call uses the default locale and avoids sharing
        // SimpleDateFormat, which is not thread-safe; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(source);
        return simpleDateFormat.format(label);
    }

    public static String appendIntChar(StringBuilder stringBuilder, int source, char data) {
        // The int is appended as decimal digits and the char as a character, so 12 and '%' add
        // "12%".
        stringBuilder.append(source);
        stringBuilder.append(data);
        return stringBuilder.toString();
    }

    public static String appendIntString(StringBuilder stringBuilder, int source, String data) {
        stringBuilder.append(source);
        stringBuilder.append(data);
        return stringBuilder.toString();
    }

    /**
     * The parameter named stringBuilder is a String and is appended before data.
     */
    public static String appendTwo(StringBuilder source, String stringBuilder, String data) {
        source.append(stringBuilder);
        source.append(data);
        return source.toString();
    }

    public static String appendThree(StringBuilder source, String stringBuilder, String data, String length) {
        source.append(stringBuilder);
        source.append(data);
        source.append(length);
        return source.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder stringBuilder, String data) {
        // The parser's position description comes first, then data.
        stringBuilder.append(xmlPullParser.getPositionDescription());
        stringBuilder.append(data);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilderOf(String data) {
        return new StringBuilder().append(data);
    }

    public static StringBuilder newBuilderWith(String source, int data, String length) {
        // Worked example: ("id=", 5, ";") builds "id=5;".
        return new StringBuilder()
                .append(source)
                .append(data)
                .append(length);
    }

    public static float subtractScaled(float data, float value, float amount, float time) {
        // Mirror of scaleAndAdd: 3 - (5 - 1) * 2 gives -5.
        return time - ((data - value) * amount);
    }

    public static StringBuilder newBuilderFive(String source, int data, String where, int actorsId, String packageName) {
        // The two ints are written as decimal text between the strings, in parameter order.
        return new StringBuilder()
                .append(source)
                .append(data)
                .append(where)
                .append(actorsId)
                .append(packageName);
    }

    public static StringBuilder newBuilderTwo(String source, String data) {
        return new StringBuilder()
                .append(source)
                .append(data);
    }
}
