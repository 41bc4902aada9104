package com.lorrafen.lanvitec.ui;

import lanvitec.ui2.LanviTecActivity;

/**
 * Host of a DialogCampaign, shown in DialogLanviTecFragment; started by
 * LanviTecActivity.Companion.start.
 */
public final class DialogLanviTecActivity extends LanviTecActivity {
}
