package extractor;

public interface SeekMapping {
}
