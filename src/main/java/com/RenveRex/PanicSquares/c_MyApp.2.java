package com.RenveRex.PanicSquares;

/**
 * Application object: it keeps the draw queue, the current draw state, input mapping and the save
 * string, and it also receives HTTP-request callbacks.
 */
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_GameMode=0;
    float m_J_CLS_R=0.0f;
    float m_J_CLS_G=0.0f;
    float m_J_CLS_B=0.0f;
    float m_J_CLS_A=0.0f;
    int m_Paused=0;
    int m_PausedMove=0;
    int m_PausedIn=0;
    /**
     * 256 flags, which is exactly the 8 words of 32 bits that p_Save packs.
     */
    boolean[] m_Badge=new boolean[256];
    int[] m_but=new int[20];
    int[] m_Set=new int[25];
    /**
     * p_Save writes only m_High[0..109], so entries 110..149 are never saved.
     */
    int[] m_High=new int[150];
    int m_sprtup=0;
    /**
     * Sprite queue of 15-float records filled by p_DrawImg. Fields 8, 9 and 14 of each record are
     * never written by this class.
     */
    float[] m_sprt=new float[37500];
    float m_bgraim=0.0f;
    float m_bggaim=0.0f;
    float m_bgbaim=0.0f;
    float m_bgr=0.0f;
    float m_bgg=0.0f;
    float m_bgb=0.0f;
    float m_J_ClipA=0.0f;
    float m_J_ClipB=0.0f;
    float m_J_ClipC=0.0f;
    float m_J_ClipD=0.0f;
    float m_J_Scale_X=0.0f;
    float m_J_Scale_Y=0.0f;
    float m_J_Rot=0.0f;
    float m_J_R=0.0f;
    float m_J_G=0.0f;
    float m_J_B=0.0f;
    float m_J_A=0.0f;
    int m_J_Blend=0;
    /**
     * Writes 203 fields, each followed by "|": 25 settings plus a checksum, 8 badge words plus a
     * checksum, then 8 groups of 20 scores, each group with its own checksum.
     */
    public final int p_Save(){
        String t_out="";
        int t_fw=0;
        int t_fb=0;
        int t_sum=0;
        for(t_fw=0;t_fw<=24;t_fw=t_fw+1){
            t_out=t_out+String.valueOf(this.m_Set[t_fw])+"|";
            // The weight is the index, so m_Set[0] never affects the checksum. Example: Set[1]=3
            // and Set[2]=5 give 1*3 + 2*5 = 13.
            t_sum=t_sum+this.m_Set[t_fw]*t_fw;
        }
        t_out=t_out+String.valueOf(t_sum)+"|";
        t_sum=0;
        for(t_fw=0;t_fw<=7;t_fw=t_fw+1){
            int t_fv=0;
            for(t_fb=0;t_fb<=31;t_fb=t_fb+1){
                // Bit 31 lands in the sign bit, so a word whose last badge is set is saved as a
                // negative number. The sum below may wrap.
                t_fv=t_fv+(((this.m_Badge[t_fw*32+t_fb])?1:0)<<t_fb);
            }
            t_out=t_out+String.valueOf(t_fv)+"|";
            t_sum=t_sum+t_fv;
        }
        t_out=t_out+String.valueOf(t_sum)+"|";
        t_sum=0;
        c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
        for(int t_fg=0;t_fg<=7;t_fg=t_fg+1){
            for(int t_fh=0;t_fh<=9;t_fh=t_fh+1){
                // Across all groups this reads m_High[0..79] here and m_High[30..109] at the +30
                // offset.
                t_buf.p_Push7(String.valueOf(this.m_High[t_fg*10+t_fh]));
                t_buf.p_Push7("|");
                // The weights depend on the position. Example: group 0, entry 0 adds High[0]*4 +
                // High[30]*3. The sum restarts for each group.
                t_sum=t_sum+this.m_High[t_fg*10+t_fh]*(t_fh+4);
                t_buf.p_Push7(String.valueOf(this.m_High[t_fg*10+t_fh+30]));
                t_buf.p_Push7("|");
                t_sum=t_sum+this.m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
            }
            t_buf.p_Push7(String.valueOf(t_sum));
            t_buf.p_Push7("|");
            t_sum=0;
        }
        String t_result=t_buf.p_Join("");
        t_out=t_out+t_result;
        if(bb_.g_DebugMode==1){
            bb_std_lang.print(t_out);
        }
        bb_app.g_SaveState(t_out);
        return 0;
    }
    public final int p_BankLoad(){
        return 0;
    }
    /**
     * -123 for a colour keeps its current target. Each call moves the colour 1/8 of the way toward
     * the target. Example: 0 toward 80 gives 10, then 18.75. Because CLS2D runs at the end,
     * anything queued earlier in the frame is lost.
     */
    public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
        if(t_fr>-123){
            this.m_bgraim=(float)(t_fr);
        }
        if(t_fg>-123){
            this.m_bggaim=(float)(t_fg);
        }
        if(t_fb>-123){
            this.m_bgbaim=(float)(t_fb);
        }
        this.m_bgr=this.m_bgr-(this.m_bgr-this.m_bgraim)/8.0f;
        this.m_bgg=this.m_bgg-(this.m_bgg-this.m_bggaim)/8.0f;
        this.m_bgb=this.m_bgb-(this.m_bgb-this.m_bgbaim)/8.0f;
        // -123 means full opacity. Other values are clamped to 0..1.
        if(t_fa==-123.0f){
            t_fa=1.0f;
        }
        if(t_fa<.0f){
            t_fa=0.0f;
        }
        float t_fa2=t_fa;
        if(t_fa2>1.0f){
            t_fa2=1.0f;
        }
        p_CLS2D(this.m_bgr,this.m_bgg,this.m_bgb,t_fa2);
        return 0;
    }
    public final int p_FullscreenFlip(){
        return 0;
    }
    /**
     * A t_fy of -3717 or below gives uniform scaling by t_fx.
     */
    public final int p_SetSize(float t_fx,float t_fy){
        this.m_J_Scale_X=t_fx;
        this.m_J_Scale_Y=t_fx;
        if(t_fy>-3717.0f){
            this.m_J_Scale_Y=t_fy;
        }
        return 0;
    }
    public final int p_Alpha(float t_fa){
        this.m_J_A=t_fa;
        return 0;
    }
    /**
     * Queues one sprite together with a copy of the current scale, rotation, colour, alpha and
     * blend. State changed afterwards does not affect it. Layout: 0 t_fi, 1 x, 2 y, 3 rot, 4/5
     * scale, 6 t_ff, 7 alpha, 10-12 RGB, 13 blend.
     */
    public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
        // The offset steps 0, 15, …, 37470, so at most 2499 sprites are queued. Later calls are
        // dropped without notice until CLS2D resets the queue.
        if(this.m_sprtup<37485){
            this.m_sprt[this.m_sprtup]=(float)(t_fi);
            this.m_sprt[this.m_sprtup+1]=t_fx;
            this.m_sprt[this.m_sprtup+2]=t_fy;
            this.m_sprt[this.m_sprtup+6]=t_ff;
            this.m_sprt[this.m_sprtup+4]=this.m_J_Scale_X;
            this.m_sprt[this.m_sprtup+5]=this.m_J_Scale_Y;
            this.m_sprt[this.m_sprtup+3]=this.m_J_Rot;
            this.m_sprt[this.m_sprtup+7]=this.m_J_A;
            this.m_sprt[this.m_sprtup+10]=this.m_J_R;
            this.m_sprt[this.m_sprtup+11]=this.m_J_G;
            this.m_sprt[this.m_sprtup+12]=this.m_J_B;
            this.m_sprt[this.m_sprtup+13]=(float)(this.m_J_Blend);
            this.m_sprtup=this.m_sprtup+15;
        }
        return 0;
    }
    /**
     * Colours use the 0..255 scale that ResetDraw defaults to. An alpha of -3717 or below keeps
     * the current alpha.
     */
    public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
        this.m_J_R=t_fr;
        this.m_J_G=t_fg;
        this.m_J_B=t_fb;
        if(t_fa>-3717.0f){
            this.m_J_A=t_fa;
        }
        return 0;
    }
    /**
     * Starts a frame. It resets the clip to the full screen, resets the draw state and empties the
     * sprite queue, so it must run before any DrawImg of that frame. A t_fr of -3717 or below
     * keeps the previous clear colour for all four components.
     */
    public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
        this.m_J_ClipA=0.0f;
        this.m_J_ClipB=0.0f;
        this.m_J_ClipC=bb_.g_jscrw;
        this.m_J_ClipD=bb_.g_jscrh;
        if(t_fr>-3717.0f){
            this.m_J_CLS_R=t_fr;
            this.m_J_CLS_G=t_fg;
            this.m_J_CLS_B=t_fb;
            this.m_J_CLS_A=t_fa;
        }
        p_ResetDraw();
        this.m_sprtup=0;
        return 0;
    }
    public final int p_ResetDraw(){
        this.m_J_Scale_X=1.0f;
        this.m_J_Scale_Y=1.0f;
        this.m_J_Rot=0.0f;
        this.m_J_R=255.0f;
        this.m_J_G=255.0f;
        this.m_J_B=255.0f;
        this.m_J_A=1.0f;
        this.m_J_Blend=1;
        return 0;
    }
    /**
     * Returns 1 if logical button t_fn is held, otherwise 0. Unlisted t_fn values fall through to
     * 0. Controller -1 checks only keys and m_but and never reads a joystick. In iCade mode the
     * letter-key alternatives are dropped.
     */
    public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
        if(t_fController>-1){
            if(bb_.g_iCadeControls==0){
                switch(t_fn){
                    case 0:
                        // The stick counts only when t_fAllowStick is 1 and it passes the 0.4 dead
                        // zone. Up is negative Y.
                        if(((bb_input.g_KeyDown(38)!=0) || (bb_input.g_KeyDown(87)!=0) || (bb_input.g_JoyDown(9,t_fController)!=0) || (p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1) || (this.m_but[0])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 3:
                        if(((bb_input.g_KeyDown(37)!=0) || (bb_input.g_KeyDown(65)!=0) || (bb_input.g_JoyDown(8,t_fController)!=0) || (p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1) || (this.m_but[3])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 5:
                        if(((bb_input.g_KeyDown(39)!=0) || (bb_input.g_KeyDown(68)!=0) || (bb_input.g_JoyDown(10,t_fController)!=0) || (p_StickX(0,t_fController)>0.4f && t_fAllowStick==1) || (this.m_but[5])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 8:
                        if(((bb_input.g_KeyDown(40)!=0) || (bb_input.g_KeyDown(83)!=0) || (bb_input.g_JoyDown(11,t_fController)!=0) || (p_StickY(0,t_fController)>0.4f && t_fAllowStick==1) || (this.m_but[8])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 10:
                        if(((bb_input.g_KeyDown(90)!=0) || (bb_input.g_KeyDown(74)!=0) || (bb_input.g_KeyDown(32)!=0) || (bb_input.g_KeyDown(13)!=0) || (bb_input.g_JoyDown(0,t_fController)!=0) || (this.m_but[10])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 11:
                        if(((bb_input.g_KeyDown(88)!=0) || (bb_input.g_KeyDown(75)!=0) || (bb_input.g_KeyDown(17)!=0) || (bb_input.g_JoyDown(1,t_fController)!=0) || (this.m_but[11])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 12:
                        if(((bb_input.g_KeyDown(67)!=0) || (bb_input.g_KeyDown(76)!=0) || (bb_input.g_KeyDown(16)!=0) || (bb_input.g_JoyDown(2,t_fController)!=0) || (this.m_but[12])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 13:
                        if(((bb_input.g_KeyDown(86)!=0) || (bb_input.g_KeyDown(73)!=0) || (bb_input.g_JoyDown(3,t_fController)!=0) || (this.m_but[13])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 14:
                        if(((bb_input.g_KeyDown(66)!=0) || (bb_input.g_KeyDown(85)!=0) || (bb_input.g_JoyDown(4,t_fController)!=0) || (this.m_but[14])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 15:
                        if(((bb_input.g_KeyDown(78)!=0) || (bb_input.g_KeyDown(79)!=0) || (bb_input.g_JoyDown(5,t_fController)!=0) || (this.m_but[15])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    // Case 98 exists only for a real controller without iCade. In every other path
                    // it returns 0.
                    case 98:
                        if(bb_.g_isOuya==0){
                            if(((bb_input.g_KeyDown(27)!=0) || (bb_input.g_KeyDown(192)!=0) || (bb_input.g_KeyDown(46)!=0) || (bb_input.g_KeyDown(8)!=0) || (bb_input.g_JoyDown(6,t_fController)!=0) || (bb_input.g_JoyDown(7,t_fController)!=0) || (bb_input.g_JoyDown(14,t_fController)!=0) || (this.m_but[16])!=0 || (this.m_but[17])!=0 || (this.m_but[19])!=0)){
                                return 1;
                            }else{
                                return 0;
                            }
                        }else if(bb_.g_isOuya==1){
                            if(((bb_input.g_KeyDown(27)!=0) || (this.m_but[19])!=0 || (bb_input.g_JoyDown(6,t_fController)!=0))){
                                return 1;
                            }else{
                                return 0;
                            }
                        }
                        break;
                    case 99:
                        if(bb_.g_isOuya==0){
                            if(((bb_input.g_KeyDown(27)!=0) || (bb_input.g_KeyDown(192)!=0) || (bb_input.g_KeyDown(46)!=0) || (bb_input.g_KeyDown(8)!=0) || (bb_input.g_JoyDown(6,t_fController)!=0) || (bb_input.g_JoyDown(7,t_fController)!=0) || (bb_input.g_JoyDown(14,t_fController)!=0) || (this.m_but[16])!=0 || (this.m_but[17])!=0 || (this.m_but[19])!=0)){
                                return 1;
                            }else{
                                return 0;
                            }
                        }else if(bb_.g_isOuya==1){
                            // Unlike case 98, this also accepts joystick button 7.
                            if(((bb_input.g_KeyDown(27)!=0) || (this.m_but[19])!=0 || (bb_input.g_JoyDown(6,t_fController)!=0)) || (bb_input.g_JoyDown(7,t_fController)!=0)){
                                return 1;
                            }else{
                                return 0;
                            }
                        }
                        break;
                }
            }
            if(bb_.g_iCadeControls==1){
                switch(t_fn){
                    case 0:
                        if(((bb_input.g_KeyDown(38)!=0) || (bb_input.g_JoyDown(9,t_fController)!=0) || (this.m_but[0])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 3:
                        if(((bb_input.g_KeyDown(37)!=0) || (bb_input.g_JoyDown(8,t_fController)!=0) || (this.m_but[3])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 5:
                        if(((bb_input.g_KeyDown(39)!=0) || (bb_input.g_JoyDown(10,t_fController)!=0) || (this.m_but[5])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 8:
                        if(((bb_input.g_KeyDown(40)!=0) || (bb_input.g_JoyDown(11,t_fController)!=0) || (this.m_but[8])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 10:
                        if(((bb_input.g_KeyDown(32)!=0) || (bb_input.g_KeyDown(13)!=0) || (bb_input.g_JoyDown(0,t_fController)!=0) || (this.m_but[10])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 11:
                        if(((bb_input.g_KeyDown(17)!=0) || (bb_input.g_JoyDown(1,t_fController)!=0) || (this.m_but[11])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 12:
                        if(((bb_input.g_KeyDown(16)!=0) || (bb_input.g_JoyDown(2,t_fController)!=0) || (this.m_but[12])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 13:
                        if(((bb_input.g_JoyDown(3,t_fController)!=0) || (this.m_but[13])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 14:
                        if(((bb_input.g_JoyDown(4,t_fController)!=0) || (this.m_but[14])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 15:
                        if(((bb_input.g_JoyDown(5,t_fController)!=0) || (this.m_but[15])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 99:
                        if(((bb_input.g_KeyDown(27)!=0) || (bb_input.g_KeyDown(46)!=0) || (bb_input.g_KeyDown(8)!=0) || (bb_input.g_JoyDown(7,t_fController)!=0) || (bb_input.g_JoyDown(6,t_fController)!=0) || (bb_input.g_JoyDown(14,t_fController)!=0) || (this.m_but[16])!=0 || (this.m_but[17])!=0 || (this.m_but[19])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                }
            }
        }
        if(t_fController==-1){
            if(bb_.g_iCadeControls==0){
                switch(t_fn){
                    case 0:
                        if(((bb_input.g_KeyDown(38)!=0) || (bb_input.g_KeyDown(87)!=0) || (this.m_but[0])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 3:
                        if(((bb_input.g_KeyDown(37)!=0) || (bb_input.g_KeyDown(65)!=0) || (this.m_but[3])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 5:
                        if(((bb_input.g_KeyDown(39)!=0) || (bb_input.g_KeyDown(68)!=0) || (this.m_but[5])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 8:
                        if(((bb_input.g_KeyDown(40)!=0) || (bb_input.g_KeyDown(83)!=0) || (this.m_but[8])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 10:
                        if(((bb_input.g_KeyDown(90)!=0) || (bb_input.g_KeyDown(74)!=0) || (bb_input.g_KeyDown(32)!=0) || (bb_input.g_KeyDown(13)!=0) || (this.m_but[10])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 11:
                        if(((bb_input.g_KeyDown(88)!=0) || (bb_input.g_KeyDown(75)!=0) || (bb_input.g_KeyDown(17)!=0) || (this.m_but[11])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 12:
                        if(((bb_input.g_KeyDown(67)!=0) || (bb_input.g_KeyDown(76)!=0) || (bb_input.g_KeyDown(16)!=0) || (this.m_but[12])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 13:
                        if(((bb_input.g_KeyDown(86)!=0) || (bb_input.g_KeyDown(73)!=0) || (this.m_but[13])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 14:
                        if(((bb_input.g_KeyDown(66)!=0) || (bb_input.g_KeyDown(85)!=0) || (this.m_but[14])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 15:
                        if(((bb_input.g_KeyDown(78)!=0) || (bb_input.g_KeyDown(79)!=0) || (this.m_but[15])!=0)){
                            return 1;
                        }else{
                            return 0;
                        }
                    case 99:
                        if(bb_.g_isOuya==0){
                            if(((bb_input.g_KeyDown(27)!=0) || (bb_input.g_KeyDown(192)!=0) || (bb_input.g_KeyDown(46)!=0) || (bb_input.g_KeyDown(8)!=0) || (this.m_but[16])!=0 || (this.m_but[17])!=0 || (this.m_but[19])!=0)){
                                return 1;
                            }else{
                                return 0;
                            }
                        }else if(bb_.g_isOuya==1){
                            // Returns the raw m_but value, which is not forced to 0 or 1 as the
                            // other branches are.
                            return this.m_but[19];
                        }
                        break;
                }
            }
            if(bb_.g_iCadeControls==1){
                switch(t_fn){
                    case 0:
                        return ((bb_input.g_KeyDown(38)!=0) || (this.m_but[0])!=0)?1:0;
                    case 3:
                        return ((bb_input.g_KeyDown(37)!=0) || (this.m_but[3])!=0)?1:0;
                    case 5:
                        return ((bb_input.g_KeyDown(39)!=0) || (this.m_but[5])!=0)?1:0;
                    case 8:
                        return ((bb_input.g_KeyDown(40)!=0) || (this.m_but[8])!=0)?1:0;
                    case 10:
                        return ((bb_input.g_KeyDown(32)!=0) || (bb_input.g_KeyDown(13)!=0) || (this.m_but[10])!=0)?1:0;
                    case 11:
                        return ((bb_input.g_KeyDown(17)!=0) || (this.m_but[11])!=0)?1:0;
                    case 12:
                        return ((bb_input.g_KeyDown(16)!=0) || (this.m_but[12])!=0)?1:0;
                    case 13:
                        // Touch button only. This mode has no key for it, and the raw value is
                        // returned.
                        return this.m_but[13];
                    case 14:
                        return this.m_but[14];
                    case 15:
                        return this.m_but[15];
                    case 99:
                        return ((bb_input.g_KeyDown(27)!=0) || (bb_input.g_KeyDown(46)!=0) || (bb_input.g_KeyDown(8)!=0) || (this.m_but[16])!=0 || (this.m_but[17])!=0 || (this.m_but[19])!=0)?1:0;
                }
            }
        }
        return 0;
    }
    /**
     * Adds p_PlayKey over controllers 0..3, so the result is a count from 0 to 4, not a flag.
     * Keyboard keys and m_but are checked in every pass, so one held key returns 4. Callers should
     * test for a value above zero, not for 1.
     */
    public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
        int t_fout=0;
        for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
            t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
        }
        return t_fout;
    }
    /**
     * Modes 10 and above resume paused, with PausedIn at half the screen height. Lower modes clear
     * the pause. The update rate drops to 5 while in the background, and the state is saved last.
     */
    @Override
    public final int p_OnSuspend(){
        p_iCade(0);
        if(this.m_GameMode<10){
            this.m_Paused=0;
            this.m_PausedMove=0;
            this.m_PausedIn=0;
        }
        if(this.m_GameMode>9){
            this.m_Paused=1;
            this.m_PausedMove=1;
            this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
        }
        bb_app.g_SetUpdateRate(5);
        p_Save();
        return 0;
    }
    @Override
    public final int p_OnResume(){
        if(this.m_GameMode<10){
            this.m_Paused=0;
            this.m_PausedMove=0;
            this.m_PausedIn=0;
        }
        if(this.m_GameMode>9){
            this.m_Paused=1;
            this.m_PausedMove=1;
            this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
        }
        // Restores the normal update rate that OnSuspend lowered.
        bb_app.g_SetUpdateRate(60);
        p_iCade(0);
        return 0;
    }
    /**
     * Controller -1 has no stick, and 0 keeps the dead-zone checks false.
     */
    public final float p_StickY(int t_fStick,int t_fController){
        if(t_fController>-1){
            return bb_input.g_JoyY(t_fStick,t_fController);
        }else{
            return 0.0f;
        }
    }
    public final float p_StickX(int t_fStick,int t_fController){
        if(t_fController>-1){
            return bb_input.g_JoyX(t_fStick,t_fController);
        }else{
            return 0.0f;
        }
    }
}
