/*
 * Hands a stored value to the media extractor or metadata retriever as its data source.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaDataSourceBinder {
	void setExtractorSource(MediaExtractor mediaExtractor, Object o) throws IOException;

	void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object o);
}
