// Stands in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.Reader;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Map<String, Object> values;

	public void load(Reader reader) throws IOException {
		try (Reader in = reader) {
			values = new Yaml().load(in);
		}
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	public int getInt(String path) {
		// A missing key throws here, whereas Bukkit returns 0.
		return ((Number) values.get(path)).intValue();
	}
}
