// Stand-in for the image library's GIF-to-bytes transcoder (library piece): copies the GIF's encoded data.
package transcode;

import engine.Resource;

import gif.GifDrawable;

import java.nio.ByteBuffer;

import options.Options;

public class GifBytesTranscoder implements ResourceTranscoder {
    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteBuffer data = ((GifDrawable) resource.get()).getBuffer().duplicate();
        data.rewind();
        byte[] bytes = new byte[data.remaining()];
        data.get(bytes);
        return () -> bytes;
    }
}
