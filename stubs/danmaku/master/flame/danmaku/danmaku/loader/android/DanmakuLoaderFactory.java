// Stand-in for the DanmakuFlameMaster library (not served by any registry here): only the members this app calls.
package master.flame.danmaku.danmaku.loader.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.parser.IDataSource;

/** Makes the loader for a data format; TAG_BILI reads an XML document as text. */
public class DanmakuLoaderFactory {
    public static final String TAG_BILI = "bili";

    /**
     * Any tag but bili gives null here; the library also serves an acfun loader.
     */
    public static ILoader create(String tag) {
        return TAG_BILI.equalsIgnoreCase(tag) ? new TextLoader() : null;
    }

    private static class TextLoader implements ILoader {
        private IDataSource<String> source;

        @Override
        public void load(InputStream in) throws IllegalDataException {
            if (in == null) throw new IllegalDataException("no input");
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                final String text = out.toString(StandardCharsets.UTF_8.name());
                // The source holds the whole stream decoded as UTF-8 text; the library's bili
                // source hands its parser the stream itself.
                source = new IDataSource<String>() {
                    @Override
                    public String data() {
                        return text;
                    }

                    @Override
                    public void release() {
                    }
                };
            } catch (IOException e) {
                throw new IllegalDataException(e);
            }
        }

        @Override
        public IDataSource<?> getDataSource() {
            return source;
        }
    }
}
