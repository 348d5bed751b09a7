// Stand-in for a shrunk host options record: the API key (apiKey).
package E6;

public class OptionsRecord {
    public String apiKey;
}
