// Stand-in for a shrunk reCAPTCHA helper type (only cast to here).
package j5;

public class G_2 {
}
