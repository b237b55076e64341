/*
 * Parses a dotted version string into major, minor and patch integers.
 */
package app.version2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class VersionParser {
	public static Triple<Integer, Integer, Integer> parse(String ver) {
		List<String> tokens = StringsKt.split(ver, new String[]{"."}, false, 0);
		List<Integer> tokens_parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tokens, 10));

		for(String token : tokens) {
			Integer val = StringsKt.toIntOrNull(token);
			if(val == null) val = 0;
			tokens_parsed.add(val);
		}

		Integer major = 0, minor = 0, patch = 0;

		// getLastIndex is size minus one, so each check asks whether that position exists.
		if(CollectionsKt.getLastIndex(tokens_parsed) >= 0) major = tokens_parsed.get(0);
		if(1 <= CollectionsKt.getLastIndex(tokens_parsed)) minor = tokens_parsed.get(1);
		if(2 <= CollectionsKt.getLastIndex(tokens_parsed)) patch = tokens_parsed.get(2);

		return new Triple<>(major, minor, patch);
	}
}
