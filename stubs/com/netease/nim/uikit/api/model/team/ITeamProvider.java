/* Stand-in for NIM UIKit's ITeamProvider: team lookup. */
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.team.model.Team;

public interface ITeamProvider {
    Team getTeamById(String teamId);
}
