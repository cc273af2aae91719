/*
 * Formatting and output half of the HTTP logging. Static methods build framed blocks, made of a
 * top rule, prefixed head and body lines and a bottom rule, and send every chunk through write.
 * Text requests read their body and pretty-print it, while file requests and non-text responses
 * log only a placeholder line. Response blocks use ERROR priority when the call did not succeed.
 * chunk splits the text so that no single log call exceeds CHUNK_SIZE, and print caps the body at
 * the builder's log size. JsonFormatter is a small recursive-descent parser, used only to
 * re-indent JSON bodies.
 */
package me.goldze.mvvmhabit.http.interceptor.logging;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Writes what LoggingInterceptor sees to the log: the request (method, URL, headers, body) under
 * the builder's request tag and the response (path, time, status, headers, body) under its
 * response tag, through the builder's Logger or else android.util.Log. Long text is cut into
 * chunks that fit one logcat entry; a body is shown in at most getLogSize() chunks.
 */
final class LogPrinter {
    /** logcat cuts one entry at about 4 KB; stay well below it. */
    private static final int CHUNK_SIZE = 3000;
    /**
     * Line separator used both to build the blocks and, in chunk, to split them back into lines.
     */
    private static final String N = "\n";
    /**
     * Every logged line starts with this, including the continuation pieces of an over-long line.
     */
    private static final String PREFIX = "| ";
    private static final String TOP_REQUEST = "+------------------------- Request -------------------------";
    private static final String TOP_RESPONSE = "+------------------------- Response ------------------------";
    private static final String BOTTOM = "+-----------------------------------------------------------";
    private static final String INDENT = "    ";
    /**
     * Fallback when the body has no media type or its media type names no charset.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private LogPrinter() {
    }

    static void printTextRequest(LoggingInterceptor.Builder builder, Request request) {
        // true selects the request tag, false the response tag.
        String tag = builder.getTag(true);
        write(builder, Log.INFO, tag, TOP_REQUEST);
        // The head is never capped; only the body is limited by getLogSize.
        print(builder, Log.INFO, tag, requestHead(request), Integer.MAX_VALUE);
        // The body is copied into a buffer and pretty-printed if it is JSON; readBody's
        // placeholder texts pass through formatBody unchanged because they do not start with a
        // brace or bracket.
        print(builder, Log.INFO, tag, "Body:" + N + formatBody(readBody(request.body())),
                builder.getLogSize());
        write(builder, Log.INFO, tag, BOTTOM);
    }

    static void printFileRequest(LoggingInterceptor.Builder builder, Request request) {
        String tag = builder.getTag(true);
        RequestBody body = request.body();
        String bodyLine;
        if (body == null) {
            bodyLine = "(no request body)";
        } else {
            // contentType is concatenated as text, which gives the word null when the body has no
            // type.
            bodyLine = "(request body omitted: " + body.contentType() + ", "
                    + contentLength(body) + " bytes)";
        }
        write(builder, Log.INFO, tag, TOP_REQUEST);
        print(builder, Log.INFO, tag, requestHead(request), Integer.MAX_VALUE);
        print(builder, Log.INFO, tag, bodyLine, Integer.MAX_VALUE);
        write(builder, Log.INFO, tag, BOTTOM);
    }

    static void printTextResponse(LoggingInterceptor.Builder builder, long chainMs,
                                  boolean isSuccessful, int code, String headers, String body,
                                  List<String> segments) {
        String tag = builder.getTag(false);
        // Failed calls log at ERROR so they can be filtered apart from successful calls, which log
        // at INFO.
        int priority = isSuccessful ? Log.INFO : Log.ERROR;
        write(builder, priority, tag, TOP_RESPONSE);
        print(builder, priority, tag, responseHead(chainMs, isSuccessful, code, headers, segments),
                Integer.MAX_VALUE);
        // The body arrives already read by the caller and is written as given; it does not go
        // through formatBody here.
        print(builder, priority, tag, "Body:" + N + body, builder.getLogSize());
        write(builder, priority, tag, BOTTOM);
    }

    static void printFileResponse(LoggingInterceptor.Builder builder, long chainMs,
                                  boolean isSuccessful, int code, String headers,
                                  List<String> segments) {
        String tag = builder.getTag(false);
        int priority = isSuccessful ? Log.INFO : Log.ERROR;
        write(builder, priority, tag, TOP_RESPONSE);
        print(builder, priority, tag, responseHead(chainMs, isSuccessful, code, headers, segments),
                Integer.MAX_VALUE);
        print(builder, priority, tag, "(response body omitted: not text)", Integer.MAX_VALUE);
        write(builder, priority, tag, BOTTOM);
    }

    /**
     * Pretty-prints a JSON object or array body (values are copied as written, only the layout
     * changes); any other text, or JSON that does not parse, is returned as is.
     */
    static String formatBody(String body) {
        if (body == null) {
            return null;
        }
        String trimmed = body.trim();
        // Only text whose first non-space character opens an object or an array is tried; for
        // example, a bare number or a quoted string is returned as it is.
        if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) {
            // Returns the original text, leading and trailing spaces included.
            return body;
        }
        try {
            return new JsonFormatter(trimmed).format();
        } catch (IllegalArgumentException | StackOverflowError e) {
            return body;
        }
    }

    private static String requestHead(Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append("URL: ").append(request.url()).append(N);
        // The method is written after an @ sign, for example Method: @POST.
        sb.append("Method: @").append(request.method()).append(N);
        sb.append("Headers:");
        RequestBody body = request.body();
        // The body's content type is listed on its own because the request headers may not include
        // it.
        if (body != null && body.contentType() != null) {
            sb.append(N).append("Content-Type: ").append(body.contentType());
        }
        // Headers.toString gives one name: value line per header, ending in a newline, which trim
        // removes.
        String headers = request.headers().toString();
        if (headers.length() > 0) {
            sb.append(N).append(headers.trim());
        }
        return sb.toString();
    }

    private static String responseHead(long chainMs, boolean isSuccessful, int code,
                                       String headers, List<String> segments) {
        // Rebuilds the path from the URL segments: for example, segments api and user give
        // /api/user, and no segments give /.
        StringBuilder path = new StringBuilder();
        if (segments != null) {
            for (String segment : segments) {
                path.append('/').append(segment);
            }
        }
        if (path.length() == 0) {
            path.append('/');
        }
        StringBuilder sb = new StringBuilder();
        sb.append(path).append(" - success: ").append(isSuccessful)
                .append(" - received in: ").append(chainMs).append("ms").append(N);
        sb.append("Status Code: ").append(code).append(N);
        sb.append("Headers:");
        // Blank header text adds nothing after the Headers: label.
        if (headers != null && headers.trim().length() > 0) {
            sb.append(N).append(headers.trim());
        }
        return sb.toString();
    }

    private static String readBody(RequestBody body) {
        if (body == null) {
            return "(no request body)";
        }
        try {
            Buffer buffer = new Buffer();
            // writeTo serializes the whole body into the in-memory buffer, so a large body is held
            // in memory in full while it is logged.
            body.writeTo(buffer);
            MediaType type = body.contentType();
            // Decodes with the charset named in the media type, else UTF-8; for example,
            // text/plain; charset=GBK decodes as GBK.
            Charset charset = type == null ? UTF_8 : type.charset(UTF_8);
            return buffer.readString(charset);
        } catch (IOException e) {
            return "(request body could not be read: " + e.getMessage() + ")";
        }
    }

    private static String contentLength(RequestBody body) {
        try {
            long length = body.contentLength();
            // contentLength gives -1 when the length is not known in advance, and that is shown as
            // unknown.
            return length < 0 ? "unknown" : String.valueOf(length);
        } catch (IOException e) {
            return "unknown";
        }
    }

    /**
     * Logs text, every line prefixed, in chunks of at most CHUNK_SIZE characters (whole lines
     * where possible); after maxChunks chunks the rest is dropped with a note.
     */
    private static void print(LoggingInterceptor.Builder builder, int priority, String tag,
                              String text, int maxChunks) {
        List<String> chunks = chunk(text);
        // A zero or negative maxChunks means no cap.
        int limit = maxChunks > 0 ? maxChunks : Integer.MAX_VALUE;
        for (int i = 0; i < chunks.size() && i < limit; i++) {
            write(builder, priority, tag, chunks.get(i));
        }
        if (chunks.size() > limit) {
            // For example, 5 chunks with maxChunks 2 write two chunks and then a note that 3 more
            // parts were not shown.
            write(builder, priority, tag, PREFIX + "... " + (chunks.size() - limit)
                    + " more part(s) not shown");
        }
    }

    private static List<String> chunk(String text) {
        List<String> chunks = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        // valueOf turns a null text into the word null. split with -1 keeps trailing empty
        // strings, so a text that ends in a newline yields a final line holding only the prefix.
        for (String line : String.valueOf(text).split("\n", -1)) {
            String prefixed = PREFIX + line;
            // An over-long line is cut into CHUNK_SIZE pieces, and each remainder gets its own
            // prefix. For example, a 7000-character line is 7002 characters once prefixed; it
            // gives two 3000-character pieces, and the 1006 characters left join the buffer.
            while (prefixed.length() > CHUNK_SIZE) {
                // Flushes the buffered lines first so the pieces stay in order after them.
                if (current.length() > 0) {
                    chunks.add(current.toString());
                    current.setLength(0);
                }
                chunks.add(prefixed.substring(0, CHUNK_SIZE));
                prefixed = PREFIX + prefixed.substring(CHUNK_SIZE);
            }
            // Starts a new chunk when adding this line plus its joining newline would exceed
            // CHUNK_SIZE. For example, 2500 buffered characters plus a 600-character line make
            // 3101, so the 2500 are flushed first.
            if (current.length() > 0 && current.length() + 1 + prefixed.length() > CHUNK_SIZE) {
                chunks.add(current.toString());
                current.setLength(0);
            }
            if (current.length() > 0) {
                current.append(N);
            }
            current.append(prefixed);
        }
        // Adds the last partial chunk; an empty text still yields one chunk that holds just the
        // prefix.
        if (current.length() > 0) {
            chunks.add(current.toString());
        }
        return chunks;
    }

    private static void write(LoggingInterceptor.Builder builder, int priority, String tag,
                              String msg) {
        // A Logger from the builder takes precedence; otherwise the line goes to logcat at the
        // given priority.
        Logger logger = builder.getLogger();
        if (logger != null) {
            logger.log(priority, tag, msg);
        } else {
            Log.println(priority, tag, msg);
        }
    }

    /**
     * Strict JSON reader that writes the same document re-indented: strings, numbers and
     * true/false/null are copied verbatim. Throws IllegalArgumentException on anything that is
     * not JSON.
     */
    private static final class JsonFormatter {
        /**
         * Text being parsed; pos is the index of the next unread character, and out collects the
         * re-indented result.
         */
        private final String s;
        private final StringBuilder out = new StringBuilder();
        private int pos;

        JsonFormatter(String s) {
            this.s = s;
        }

        String format() {
            skipSpace();
            value(0);
            skipSpace();
            // Any text left after the first complete value makes the whole input invalid, for
            // example {}x.
            if (pos != s.length()) {
                throw error();
            }
            return out.toString();
        }

        /**
         * Dispatches on the first character. Anything else, including a stray bracket or letters,
         * goes to literal, which rejects whatever is not a number or a keyword.
         */
        private void value(int depth) {
            char c = peek();
            if (c == '{') {
                object(depth);
            } else if (c == '[') {
                array(depth);
            } else if (c == '"') {
                string();
            } else {
                literal();
            }
        }

        private void object(int depth) {
            // Steps over the opening brace, which value has already seen.
            pos++;
            skipSpace();
            // An empty object prints as {} on one line instead of opening an indented block.
            if (peek() == '}') {
                pos++;
                out.append("{}");
                return;
            }
            out.append('{');
            while (true) {
                // Each member goes on its own line, indented one level deeper than its brace. For
                // example, {"a":1,"b":2} at depth 0 becomes the brace, two lines indented by four
                // spaces, and the closing brace at column 0.
                newLine(depth + 1);
                skipSpace();
                // Keys must be quoted strings. A trailing comma also fails here, because the next
                // member would then start with a closing brace.
                if (peek() != '"') {
                    throw error();
                }
                string();
                skipSpace();
                if (next() != ':') {
                    throw error();
                }
                out.append(": ");
                skipSpace();
                value(depth + 1);
                skipSpace();
                // After a value, only a comma or the closing brace may follow.
                char c = next();
                if (c == '}') {
                    break;
                }
                if (c != ',') {
                    throw error();
                }
                out.append(',');
            }
            newLine(depth);
            out.append('}');
        }

        private void array(int depth) {
            pos++;
            skipSpace();
            if (peek() == ']') {
                pos++;
                out.append("[]");
                return;
            }
            out.append('[');
            while (true) {
                newLine(depth + 1);
                skipSpace();
                // A trailing comma, as in [1,], fails here: the closing bracket reaches literal as
                // an empty token.
                value(depth + 1);
                skipSpace();
                char c = next();
                if (c == ']') {
                    break;
                }
                if (c != ',') {
                    throw error();
                }
                out.append(',');
            }
            newLine(depth);
            out.append(']');
        }

        private void string() {
            // start includes the opening quote, so the copied text keeps both quotes and every
            // escape exactly as written.
            int start = pos;
            pos++;
            while (true) {
                char c = next();
                if (c == '"') {
                    break;
                }
                // Raw control characters below 0x20 are not allowed inside JSON strings and must
                // be escaped.
                if (c < 0x20) {
                    throw error();
                }
                if (c == '\\') {
                    char e = next();
                    if (e == 'u') {
                        for (int i = 0; i < 4; i++) {
                            if (Character.digit(next(), 16) < 0) {
                                throw error();
                            }
                        }
                    } else if ("\"\\/bfnrt".indexOf(e) < 0) {
                        // Any other escaped character, such as \x, is rejected.
                        throw error();
                    }
                }
            }
            // pos now sits just past the closing quote, so the copy runs from the opening quote
            // through the closing one.
            out.append(s, start, pos);
        }

        private void literal() {
            int start = pos;
            // Gathers the characters that can appear in a number or in true, false and null, then
            // validates the whole token; for example, tru, 01 and 1. are all rejected below.
            while (pos < s.length() && "+-.eE0123456789truefalsn".indexOf(s.charAt(pos)) >= 0) {
                pos++;
            }
            String token = s.substring(start, pos);
            // The pattern follows the JSON number grammar: an optional minus, no leading zeros,
            // and an optional fraction and exponent.
            if (!token.equals("true") && !token.equals("false") && !token.equals("null")
                    && !token.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?")) {
                throw error();
            }
            out.append(token);
        }

        /**
         * Writes a line break followed by four spaces for each depth level.
         */
        private void newLine(int depth) {
            out.append('\n');
            for (int i = 0; i < depth; i++) {
                out.append(INDENT);
            }
        }

        private void skipSpace() {
            while (pos < s.length()) {
                char c = s.charAt(pos);
                // Only the four JSON whitespace characters are skipped.
                if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                    break;
                }
                pos++;
            }
        }

        private char peek() {
            // Running past the end of the text is reported as not JSON, rather than as an index
            // error.
            if (pos >= s.length()) {
                throw error();
            }
            return s.charAt(pos);
        }

        private char next() {
            char c = peek();
            pos++;
            return c;
        }

        private IllegalArgumentException error() {
            // The message carries the position, but formatBody discards it and falls back to the
            // raw body.
            return new IllegalArgumentException("not JSON at " + pos);
        }
    }
}
