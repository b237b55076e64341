/*
 * Turns a raw ICY in-stream metadata block into ExoPlayer Metadata holding one IcyInfo. The bytes
 * are decoded as UTF-8, or as ISO-8859-1 if UTF-8 fails, and then scanned for key='value'; pairs.
 * Only the StreamTitle and StreamUrl values are kept. Both decoders are fields reused across
 * calls, so each is reset after use. The buffer is rewound after every decode attempt so the raw
 * bytes can still be copied from the start.
 */
package icy;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.metadata.MetadataDecoder;

import com.google.common.base.Ascii;
import com.google.common.base.Charsets;

public final class IcyMetadataDecoder extends MetadataDecoder {
    /**
     * Flag 32 is DOTALL, so values may span line breaks. The lazy groups end each pair at the
     * first "';", so "StreamTitle='A';StreamUrl='b';" gives two matches.
     */
    public static final Pattern STREAM_INFO_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    public final CharsetDecoder latin1Decoder = Charsets.ISO_8859_1.newDecoder();
    public final CharsetDecoder utf8Decoder = Charsets.UTF_8.newDecoder();

    public IcyMetadataDecoder() {
        super(0);
    }

    @Override
    public final Metadata decodeBuffer(DecoderInputBuffer generateOtpCollector, ByteBuffer byteBuffer) {
        String str;
        CharsetDecoder charsetDecoder = this.latin1Decoder;
        try {
            str = this.utf8Decoder.decode(byteBuffer).toString();
            this.utf8Decoder.reset();
            byteBuffer.rewind();
        } catch (CharacterCodingException unused) {
            this.utf8Decoder.reset();
            byteBuffer.rewind();
            try {
                str = charsetDecoder.decode(byteBuffer).toString();
                charsetDecoder.reset();
                byteBuffer.rewind();
            } catch (CharacterCodingException unused2) {
                charsetDecoder.reset();
                byteBuffer.rewind();
                str = null;
            } catch (Throwable th) {
                charsetDecoder.reset();
                byteBuffer.rewind();
                throw th;
            }
        } catch (Throwable th2) {
            this.utf8Decoder.reset();
            byteBuffer.rewind();
            throw th2;
        }
        // Copies every byte up to the limit; this reads from position 0 only because each path
        // above rewound the buffer.
        byte[] bArr = new byte[byteBuffer.limit()];
        byteBuffer.get(bArr);
        // Neither charset decoded the bytes, so only the raw data is kept, with no title or URL.
        if (str == null) {
            return new Metadata(new IcyInfo(bArr, null, null));
        }
        Matcher matcher = STREAM_INFO_PATTERN.matcher(str);
        int i = 0;
        String title = null;
        String url = null;
        // Each search resumes at the previous match's end. Keys compare in ASCII lower case, other
        // keys are ignored, and a repeated key overwrites the earlier value.
        while (matcher.find(i)) {
            String group = matcher.group(1);
            String group2 = matcher.group(2);
            if (group != null) {
                String lowerKey = Ascii.toLowerCase(group);
                if (!lowerKey.equals("streamurl")) {
                    if (lowerKey.equals("streamtitle")) {
                        title = group2;
                    }
                } else {
                    url = group2;
                }
            }
            i = matcher.end();
        }
        return new Metadata(new IcyInfo(bArr, title, url));
    }
}
