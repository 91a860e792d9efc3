package installations;

import persistence.InstallationEntry;

// Decides whether a registered installation's token is refreshed now.
public interface RefreshPolicy {
    boolean shouldRefresh(InstallationEntry entry);
}
