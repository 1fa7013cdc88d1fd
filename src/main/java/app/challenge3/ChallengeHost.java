package app.challenge3;

import java.util.List;

/**
 * Read and action surface the challenge screens and actions use.
 */
public interface ChallengeHost {
    String getTitle();

    String getName();

    Progress getStatus();

    List getItems();

    void clearSelection();

    void reload();

    String getPath();

    String getRoute();
}
