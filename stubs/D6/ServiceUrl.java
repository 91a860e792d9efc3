// Stand-in for a Google SDK internal describing a service address (obfuscated, not served).
package D6;

public class ServiceUrl {
}
