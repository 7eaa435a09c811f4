// Stand-in for the image library's resource transcoder (library piece).
package transcode;

import engine.Resource;

import options.Options;

public interface ResourceTranscoder {
    Resource transcode(Resource resource, Options options);
}
