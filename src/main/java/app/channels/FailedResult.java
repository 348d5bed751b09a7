package app.channels;

// A receive that produced no element.
public class FailedResult {
}
