package com.lorrafen.lanvitec.ui;

import lanvitec.ui2.LanviTecActivity;

/**
 * Host of a web campaign (HtmlCampaign), shown in HtmlLanviTecFragment; started by
 * LanviTecActivity.Companion.start.
 */
public final class HtmlLanviTecActivity extends LanviTecActivity {
}
