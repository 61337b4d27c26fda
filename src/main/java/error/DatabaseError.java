package error;

/**
 * Why the server cancelled a listen.
 */
public final class DatabaseError {
}
