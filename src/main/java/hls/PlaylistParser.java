/*
 * Turns a playlist response into a playlist object: decodeTextLine reads the stream as UTF-8
 * lines, checks the header, collects URI lines, and picks the playlist type only after the last
 * line is read.
 */
package hls;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import upstream.ResponseParser;
import upstream.SourceInputStream;

// Reads an M3U8 playlist: URI lines make a media playlist when #EXTINF tags are present, else a multivariant one.
public class PlaylistParser implements ResponseParser {
    public final MultivariantPlaylist multivariant;
    public final MediaPlaylist previous;

    public PlaylistParser(MultivariantPlaylist multivariant, MediaPlaylist previous) {
        this.multivariant = multivariant;
        this.previous = previous;
    }

    @Override
    public Object decodeTextLine(Uri uri, SourceInputStream dataSource) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(dataSource, StandardCharsets.UTF_8));
        String line = reader.readLine();
        // The trimmed first line must be exactly #EXTM3U; an empty stream or any other first line
        // throws IOException before anything is collected.
        if (line == null || !line.trim().equals("#EXTM3U")) {
            throw new IOException("Input does not start with the #EXTM3U header.");
        }
        List<String> uris = new ArrayList<>();
        boolean media = false;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            // One #EXTINF anywhere makes the whole result a media playlist, while other tags are
            // skipped. Example: lines #EXTM3U, #EXTINF:10 and a.ts give a media playlist of
            // [a.ts], while #EXTM3U and v1.m3u8 give a multivariant one of [v1.m3u8].
            if (line.startsWith("#EXTINF")) {
                media = true;
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                uris.add(line);
            }
        }
        return media ? new MediaPlaylist(uris) : new MultivariantPlaylist(uris);
    }
}
