package unnamed;

/**
 * The password-reset screen's name for CodeService: the same SMS code request.
 */
public interface AccountRepository extends CodeService {
}
