/*
 * Runs a MIDP car-chase game on one background thread. start() launches run(), and each loop pass
 * does three things in order: renderFrame() draws the current screen and resolves contact with
 * road objects, the loop then advances that screen's timers and movement, and handleInput()
 * applies the held key. screenState picks the screen, and needsInit asks the next renderFrame() to
 * load that screen's images once. During a mission, phase moves from the ready sequence to play
 * and then to completion or failure; obstacles, passer-by cars and dropped items live in three
 * Vectors of int arrays that all three methods read and change. Unlocked missions and the four
 * best totals persist in a record store.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.rms.RecordStore;

/**
 * Extends GameCanvas so the game thread can draw into the off-screen Graphics taken in the
 * constructor and then show it with repaint() and serviceRepaints(). Implementing Runnable makes
 * this object the thread's body, so drawing, movement and input handling all run on that thread.
 * The platform callbacks below only write a few fields that the thread reads.
 */
public final class HuntCanvas extends GameCanvas implements Runnable {
    
    /**
     * Owning MIDlet. The class uses it only after the main loop ends, to call destroyApp(false)
     * and to pass it to the exit call.
     */
    private huntMIDlet midlet;
    //帧计数
    private int frameCount = 0;
    //暂停
    private boolean paused = false;
    //主循环线程
    private Thread gameThread;
    //当前场景
    private int screenState = 0;	//0:splash 1:load 2:mission intro 3:play 6:main 7:pause
    //游戏主菜单
    private int menuState = 0;		//0:main 1:help 2:about
    //主菜单选项
    private int menuIndex = 0;		//0:newgame 1:help 2:about 3:exit
    //按键按下
    private boolean keyHeld;
    
    /**
     * Code of the latest key press. keyPressed() stores it and sets keyHeld, and while keyHeld
     * stays true the loop calls handleInput() on every pass, so holding a key repeats its action.
     * The repeat rate is limited only by inputCooldown: handlers reload it after acting, and the
     * loop counts it down by one per pass.
     */
    private int keyCode;
    //输入间隔
    private int inputCooldown = 0;
	//随机生成器
    private Random random = new Random();
  
    //记录存储
    private RecordStore recordStore;

    /**
     * Off-screen buffer Graphics, fetched once and reused for every frame. drawFrame() leaves a
     * narrow clip set after each sprite, so renderFrame() resets the clip to the full screen
     * before clearing, and several text-drawing branches reset it again before drawing strings.
     */
    private Graphics graphics;
    
    /**
     * Fixed at 128 instead of being read from the canvas. The lane x values 54, 79 and 104, the
     * half-screen tests at 64 and the edge limits for pushed objects all assume this width.
     */
    private int screenWidth;
    
    /**
     * Fixed at 160. A road strip is recycled once its top reaches this value, and obstacles, items
     * and passer-by cars are removed once their y passes it.
     */
    private int screenHeight;
    
    /**
     * Cursor for the pause menu. renderFrame() loads it on the first pause frame that finds it
     * null, and handleInput() drops it when the pause menu exits to the main menu.
     */
    private Image menuCursorImage;		//选择光标
    
    /**
     * Selected pause-menu row: 0 resume, 1 help, 2 exit. Up and down clamp it to 0..2 instead of
     * wrapping, and both hideNotify() and the in-game pause key reset it to 0.
     */
    private int pauseMenuIndex;			//暂停菜单中选择量
    
    /**
     * While true, the pause screen draws the help pages over the menu and handleInput() sends the
     * page keys to helpPage. Only the -7 code on the pause screen clears it again.
     */
    private boolean helpOpen;			//暂停中帮助菜单
    
    /**
     * Spawns the thread that runs run(). From then on, all game state is read and written on that
     * thread, except the fields set by keyPressed(), keyReleased(), hideNotify() and showNotify().
     */
    public final void start() {
        gameThread = new Thread(this);
        gameThread.start();
    }
    
    /**
     * Platform callback for when the canvas leaves the display. It stops the loop's work through
     * paused and, if a mission is being played, switches to the pause menu with RESUME selected.
     * Coming back to the display therefore shows the menu instead of dropping the player straight
     * into moving traffic.
     */
    public final void hideNotify() {
        paused = true;
        if (screenState == 3) {
            pauseMenuIndex = 0;
            screenState = 7; 
        }
    }
    
    /**
     * Only clears paused and leaves screenState as it is. A mission that hideNotify() interrupted
     * therefore comes back on the pause menu, and the player chooses RESUME to continue.
     */
    public final void showNotify() {
        if (paused) {
            paused = false;
        }
    }
    
    /**
     * Loads an image resource by path, returning null instead of throwing when the load fails.
     * Callers store whatever comes back in their image fields.
     */
    private static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Cuts one 18x18 tile from a horizontal tile strip by drawing the whole strip into a new
     * mutable image, shifted left. loadLevelImages() passes tilex = -18*i, so tile i holds source
     * columns 18i to 18i+17; for example, i = 3 gives columns 54 to 71. Layout ids count from 1,
     * so id 4 in a layout selects that tile.
     */
    private static Image createTile(Image src, int tilex, int tiley) {
        Image tiles = Image.createImage(18, 18);
        Graphics tileGraphics = tiles.getGraphics();
        tileGraphics.drawImage(src, tilex, 0, Graphics.TOP | Graphics.LEFT);
        return tiles;
    }
    //裁剪图像
    private static void drawFrame(Graphics graphics,Image image, int x, int y, int frameWidth, int frameHeight, int frame) {
        // Shows one frame of a horizontal sprite sheet. The clip is narrowed to a frameWidth by
        // frameHeight window at (x, y), and the sheet is drawn shifted left by
        // (frame-1)*frameWidth, so frame numbers start at 1; frame 3 of a 17-wide sheet is drawn
        // at x-34. The clip stays narrowed after the call, which is why later full-image or text
        // drawing resets it first.
        graphics.setClip(x, y, frameWidth, frameHeight);
        graphics.drawImage(image, x-(frame-1)*frameWidth, y, Graphics.TOP | Graphics.LEFT);
    }
    
    /**
     * super(false) keeps ordinary key events flowing to keyPressed() and keyReleased(). The play
     * area is fixed at 128 by 160 instead of measured. needsInit starts true so that the first
     * renderFrame() on the splash screen loads its image before anything is drawn.
     */
    public HuntCanvas(huntMIDlet midlet) {
        super(false);
        this.setFullScreenMode(true);
        this.graphics = this.getGraphics();
        this.midlet = midlet;
        this.needsInit = true;
        this.screenWidth = 128;
        this.screenHeight = 160;
    }
    
    /**
     * Gives a value from 0 to bound-1 by making a negative nextInt() result positive and then
     * taking the remainder. Bound 3 picks a lane index; bound 100 gives the roll that
     * spawnObstacle() compares with its percentage bands.
     */
    private int randomInt(int bound) {
        int value = this.random.nextInt();
        if (value < 0) {
            value = -value;
        }

        return value % bound;
    }
    
    //碰撞方向：0 无 1、2 侧面 3 其他
    private static int getHitSide(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2, int relativeSpeed) {
        // Classifies how box 1, which is the player car in every call in this class, touches box
        // 2. It returns 1 if box 1's bottom-right corner lies inside box 2, 2 if its bottom-left
        // corner does, 3 for any other overlap and 0 for none; edges count as inside. Example: the
        // car at 56,125 sized 17x27 has its bottom-right corner at 73,152, and an obstacle at
        // 70,140 sized 20x15 spans 70..90 by 140..155, so the result is 1.
        int side = 0;
        
        if (x1 + w1 >= x2 && x1 + w1 <= x2 + w2 && y1 + h1 >= y2 && y1 + h1 <= y2 + h2) {
            side = 1;
        } else if (x1 <= x2 + w2 && x1 >= x2 && y1 + h1 >= y2 && y1 + h1 <= y2 + h2) {
            side = 2;
        } else if (x2 + w2 >= x1 && x2 <= x1 + w1 && y2 + h2 >= y1 && y2 <= y1 + h1) {
            side = 3;
        }

        return side;
    }
    //路人车被障碍推开
    private boolean npcPushed;
    //检测碰撞
    private static boolean isOverlapping(int reserved, int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        // True when the vertical ranges overlap and either the right edge or the left edge of box
        // 1 lies within box 2's horizontal range, edges included. renderFrame() uses it to detect
        // the enemy meeting an obstacle or a passer-by car, and a passer-by car meeting the
        // remembered obstacle position.
        boolean overlapping = false;
        if (y1 + h1 >= y2 && y2 + h2 >= y1 && (x1 + w1 >= x2 && x1 + w1 <= x2 + w2 || x1 <= x2 + w2 && x1 >= x2)) {
            overlapping = true;
        }

        return overlapping;
    }
    /**
     * Road obstacles, each an int[] of {x, y, type}. The type, 1 to 7, selects both the sprite
     * frame and the effect on contact in renderFrame(). run() spawns one only when the list is
     * empty and moves each down by playerSpeed per pass, so obstacles stay fixed relative to the
     * road.
     */
    private Vector obstacles = new Vector();
    
    /**
     * Picks a type for the current mission from a 0..99 roll and a lane for the x position, then
     * appends {x, y, type} to obstacles. The chosen values also remain in the newObstacle fields
     * after the call.
     */
    private void spawnObstacle() {
    	// Starts 45 px above the top edge, fully out of view for a 15-px-high obstacle. It only
    	// comes into view as the player drives forward; a stopped car leaves it where it is.
    	newObstacleY = -45;	//y坐标
      
        // One roll decides the type through cumulative bands. For mission 1 these are 30% type 1,
        // 25% type 2, 10% type 3, 30% type 4, and the remaining 5% type 5.
        int roll = randomInt(100);
        if (this.missionNumber==1){
        	if (roll >= 0 && roll < 30) {
        		newObstacleType = 1;
        	}else if (roll >= 30 && roll < 55) {
        		newObstacleType = 2;
        	}else if (roll >= 55 && roll < 65) {
        		newObstacleType = 3;
        	}else if (roll >= 65 && roll < 95) {
        		newObstacleType = 4;
        	}else
        		newObstacleType = 5;
        }
        else if(this.missionNumber==2) {
        	if (roll >= 0 && roll < 30) {
        		newObstacleType = 1;
        	}
        	else if (roll >=30 && roll < 55) {
        		newObstacleType = 2;
        	}
        	else if (roll >= 55 && roll < 70) {
        		newObstacleType = 5;
        	}
        	else
        	{
        		newObstacleType = 6;
        	}

        }

        else if(this.missionNumber==3) {
        	if (roll >= 0 && roll < 20) {
        		newObstacleType = 2;
        	}else if (roll >= 20 && roll < 30) {
        		newObstacleType = 5;
        	}else if (roll >= 30 && roll <60) {
        		newObstacleType = 6;
        	}
        	else
        	{
        		newObstacleType = 7;
        	}

        }
        else if(this.missionNumber==4) {
        	if (roll >= 0 && roll < 20) {
        		newObstacleType = 1;
        	}else if (roll >= 20 && roll < 40) {
        		newObstacleType = 2;
        	}
        	else if (roll >= 40 && roll <50)
            		newObstacleType = 5;
        	else if (roll >= 50 && roll <70)
                	newObstacleType = 6;
        	else
        	{
        		newObstacleType = 7;
        	}

        }
          
        // Lane index 0, 1 or 2, each with a chance of one third, turned into an x position below.
        int lane = this.randomInt(3);
        // Type 4 ignores the normal lanes: lanes 0 and 1 both place it at x 29, and lane 2 places
        // it at x 129. It therefore lands at 29 two times in three.
        if (newObstacleType == 4) {
            if (lane == 0) {
                newObstacleX = 29;
            } else if (lane == 1) {
                newObstacleX = 29;
            } else if (lane == 2) {
                newObstacleX = 129;
            } 
        }
        else if (lane == 0) {
            newObstacleX = 54;
        } else if (lane == 1) {
            newObstacleX = 79;
        } else if (lane == 2) {
            newObstacleX = 104;
        } 

        // Stored as an int[] so that run() and renderFrame() can move and test it in place: index
        // 0 is x, 1 is y and 2 is type.
        int[] entry = new int[]{newObstacleX, newObstacleY, newObstacleType};
        this.obstacles.addElement(entry);
    }

    /**
     * Name of the single record store that holds the unlocked mission count and the best totals.
     */
    private static final String RECORD_STORE_NAME = "huntdata";
    
    /**
     * Opens the named store, creating it when absent, and also leaves it in the recordStore field.
     * Names over 32 characters are refused before the call because MIDP limits record store names
     * to 32 characters. Both that case and any exception return null.
     */
    private RecordStore openRecordStore(String recordStoreName) {
        recordStore = null;
        if (recordStoreName.length() > 32) {
            return null;
        }

        try {
            recordStore = RecordStore.openRecordStore(recordStoreName, true);
            return recordStore;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Writes the save record: five ints, 20 bytes, in the order unlockedMissions then
     * bestScores[0..3], which loadScores() reads back in the same order. Any exception is caught
     * and ignored, including the one from a null store when opening failed, so nothing signals a
     * failed save.
     */
    private void saveScores() {
        this.recordStore = this.openRecordStore(RECORD_STORE_NAME);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);

        try {
            out.writeInt(this.unlockedMissions);
            out.writeInt(this.bestScores[0]);
            out.writeInt(this.bestScores[1]);
            out.writeInt(this.bestScores[2]);
            out.writeInt(this.bestScores[3]);
            byte[] data = bytes.toByteArray();
            //覆盖最后一条记录，读取时以它为准
            if (this.recordStore.getNumRecords() > 0) {
                // Record ids start at 1, and this class adds a record only when the store is
                // empty. After the first save, getNumRecords() is therefore 1 and names that same
                // record, which setRecord() replaces in place.
                this.recordStore.setRecord(this.recordStore.getNumRecords(), data, 0, data.length);
            } else {
                // The first save into an empty store creates record 1.
                this.recordStore.addRecord(data, 0, data.length);
            }
            // The bytes were already copied out by toByteArray(), so closing the stream here loses
            // nothing. Closing the store releases it until the next save or load.
            out.close();
            this.recordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }
    
    /**
     * Reads the save record. If the store cannot be opened or read, the fields keep their current
     * values.
     */
    private void loadScores() {
        this.recordStore = this.openRecordStore(RECORD_STORE_NAME);

        try {
            // Walks every record id from 1 upward, each one overwriting the same fields, so the
            // last record decides the result. With the single record that saveScores() keeps, that
            // is record 1.
            for(int i = 1; i <= this.recordStore.getNumRecords(); ++i) {
                byte[] data = this.recordStore.getRecord(i);
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
                this.unlockedMissions = in.readInt();//已解锁关卡
                this.bestScores[0] = in.readInt();//最优分数
                this.bestScores[1] = in.readInt();
                this.bestScores[2] = in.readInt();
                this.bestScores[3] = in.readInt();
                in.close();
            }

            this.recordStore.closeRecordStore();
        } catch (Exception e) {
        }

        // An empty or unreadable store leaves 0 here. Raising it to 1 keeps the first mission
        // selectable on the intro screen.
        if (this.unlockedMissions < 1) {
            this.unlockedMissions = 1;
        }
        
        // Also resets the shared help page, starts mission selection at mission 1 and clears both
        // arrow flags. This method runs only once, from renderFrame() case 1.
        this.helpPage = 0;
        this.missionNumber=1;
        this.rightBlinkPending = false;
        this.leftBlinkPending = false;
    }

    /**
     * Drops every per-level sprite plus the tile array of the current missionNumber, leaving the
     * other missions' arrays as they are. It must run before missionNumber changes: the completion
     * code calls it before ++missionNumber, so the finished mission's tiles are the ones released.
     */
    private void releaseImages() {
        enemyImage=null;
        playerCarImage=null;
        fireImage=null;
        speedImage=null;
        speedBarImage=null;
        smokeImage=null;
        hudBarImage=null;
        hudDotImage=null;
        digitImage=null;
        badgeImage=null;
        obstacleImage=null;
        fireFlowerImage=null;
        npc1Image=null;
        npcImage=null;
        propImage=null;
        mineImage=null;
        bombImage=null;
    	// The loop bounds 33, 34, 39 and 24 match the tile counts that loadLevelImages() cuts for
    	// missions 1 to 4.
    	switch (this.missionNumber) {
    	case 1:
    		for (int i = 0; i < 33; i++) {
    			tilesMission1[i] = null;
    		}
    		break;
    	case 2:
    		for (int i = 0; i < 34; i++) {
    			tilesMission2[i] = null;
    		}
    	    
    		break;
    	case 3:
    		for (int i = 0; i < 39; i++) {
    			tilesMission3[i] = null;
    		}
    		
    		break;
    	case 4:
    		for (int i = 0; i < 24; i++) {
    			tilesMission4[i] = null;
    		}
    	  
    		break;
    	} 
    		// Asks the VM to collect now, so memory from the dropped images can be reclaimed
    		// before the next screen loads its own.
    		System.gc(); 
    }

    /**
     * Loads the sprites and tile set for missionNumber, builds both road strips and resets every
     * per-attempt field. renderFrame() calls it on the first play frame after needsInit is set,
     * which covers starting from the intro, retrying after a failure and moving on to the next
     * mission.
     */
    private void loadLevelImages() {
    	switch (this.missionNumber) {
    	case 1:
    	    // Each mission loads its own enemy sheet. Mission 4 also loads the mine sheet, because
    	    // only mission 4 drops type-3 items, and those are the only items drawn with it.
    	    enemyImage = HuntCanvas.loadImage("/res/enemy1.png");
    	    break;
    	case 2:
    	    enemyImage = HuntCanvas.loadImage("/res/enemy2.png");
    	    break;
    	case 3:
    	    enemyImage = HuntCanvas.loadImage("/res/enemy3.png");
    	    break;
    	case 4:
    	    enemyImage = HuntCanvas.loadImage("/res/enemy4.png");
            mineImage = HuntCanvas.loadImage("/res/lei.png");
    	    break;
    	} 

        // Sprites shared by every mission are reloaded on each call, because releaseImages() drops
        // them between attempts.
        playerCarImage = HuntCanvas.loadImage("/res/play.png");
        fireImage = HuntCanvas.loadImage("/res/penfire.png");
        speedImage = HuntCanvas.loadImage("/res/sudu.png");
        speedBarImage = HuntCanvas.loadImage("/res/speedbiao.png");
        smokeImage = HuntCanvas.loadImage("/res/yan.png");
        hudBarImage = HuntCanvas.loadImage("/res/tiao.png");
        hudDotImage = HuntCanvas.loadImage("/res/dian.png");
        digitImage = HuntCanvas.loadImage("/res/shuzi.png");
        badgeImage = HuntCanvas.loadImage("/res/jiangzhang.png");
        obstacleImage = HuntCanvas.loadImage("/res/luzhang.png");
        fireFlowerImage = HuntCanvas.loadImage("/res/fireflower.png");
        npcImage = HuntCanvas.loadImage("/res/npc.png");
        npc1Image = HuntCanvas.loadImage("/res/npc1.png");
        propImage = HuntCanvas.loadImage("/res/prop.png");
        bombImage = HuntCanvas.loadImage("/res/bomb.png");

        switch (missionNumber) {
        case 1:
            // The strip holds 33 tiles side by side, so tile i comes from x = 18i. The strip image
            // is dropped as soon as the tiles are cut, and only the 18x18 copies stay in memory.
            map1Image = HuntCanvas.loadImage("/res/map1.png");

            for(int i = 0; i < 33; ++i) {
                tilesMission1[i] = createTile(map1Image, i*-18, 0);
            }
            map1Image = null;

            for(int i = 0; i < 10; ++i) {
                for(int j = 0; j < 7; ++j) {
                    // Mission 1 starts with layout 6 in the front strip and layout 4 in the strip
                    // above it; the other missions start with their layouts 0 and 1. The cells are
                    // copied, so recycling a strip later never changes the source tables.
                    roadLayout[i][j] = map1Layout6[i][j];
                    roadLayoutBack[i][j] = map1Layout4[i][j];
                }
            }

            // The enemy starts at y -550 for mission 1 and at -650, -750 and -850 for missions 2
            // to 4, further ahead each time. hudLimitY reads this distance: 70 - (125 + 550) / 100
            // gives 64 for mission 1.
            enemyY = -550;
            //敌车动画起始帧
            enemyBaseFrame = 1;
            break;
        case 2:
            map2Image = HuntCanvas.loadImage("/res/map2.png");

            for(int i = 0; i < 34; ++i) {
                tilesMission2[i] = createTile(map2Image, i*-18, 0);
            }

            map2Image = null;

            for(int i = 0; i < 10; ++i) {
                for(int j = 0; j < 7; ++j) {
                    roadLayout[i][j] = map2Layout0[i][j];
                    roadLayoutBack[i][j] = map2Layout1[i][j];
                }
            }

            enemyY = -650;
            // Each mission's enemy uses three consecutive frames of its sheet, starting at this
            // base. run() shows the base frame at three hits left, moves through base+1 as the
            // enemy is hit, and fixes base+2 once no hits are left.
            enemyBaseFrame = 4;
            break;
        case 3:
            map3Image = HuntCanvas.loadImage("/res/map3.png");

            for(int i = 0; i < 39; ++i) {
                tilesMission3[i] = createTile(map3Image, i*-18, 0);
            }

            map3Image = null;

            for(int i = 0; i < 10; ++i) {
                for(int j = 0; j < 7; ++j) {
                    roadLayout[i][j] = map3Layout0[i][j];
                    roadLayoutBack[i][j] = map3Layout1[i][j];
                }
            }

            enemyY = -750;
            enemyBaseFrame = 7;
            break;
        case 4:
            map4Image = HuntCanvas.loadImage("/res/map4.png");
            for(int i = 0; i < 24; ++i) {
                tilesMission4[i] = createTile(map4Image, i*-18, 0);
            }

            map4Image = null;

            for(int i = 0; i < 10; ++i) {
                for(int j = 0; j < 7; ++j) {
                    roadLayout[i][j] = map4Layout0[i][j];
                    roadLayoutBack[i][j] = map4Layout1[i][j];
                }
            }

            enemyY = -850;
            enemyBaseFrame = 10;
            break;
        }

        // Every control stays locked until the ready sequence in run() ends, or until key 5 skips
        // it.
        this.canUseNitro = false;//火箭
        this.canGoRight = false;//右移
        this.canGoLeft = false;//左移
        this.canBrake = false; //减速
        this.canSpeedUp = false; //上加速
        this.blinkCounter = 0;
        this.timeUp = 0;
        this.startCounter = 0;
        this.phase = 0; //0:准备 1：过关 2：死亡 3：游戏中
        // The READY text starts above the screen at -72 and slides down in run() once the enemy
        // preview has moved away.
        this.readyTextY = -72;
        this.readyState = 0;//0：下落 1：收回
        // A second ready timer. It falls by 2 per pass from 102 to -18 while READY is in place,
        // and ten more passes follow before the text leaves. Only run() reads it.
        this.readyBarY = 102;
        // Start position of the result slide. run() raises it by 10 per pass to 65, and the score
        // or prompt is shown once it gets there.
        this.completeY = -17;
        // The car's left edge. Its top is fixed near screen y 125, so only x changes as the car
        // steers or is knocked aside.
        this.playerX = 56;  
        this.playerSpeed = 0;
        this.maxSpeed = 12;//最大速度
        this.playerFrame = 1;
        
        this.speedLevel = 1;
        this.hasNitro = false;
        // A full boost lasts 18 timer steps. run() takes one step every 5 passes and derives the
        // gauge frame as nitroTimer / 3 + 1, so the gauge falls from 6 to 1 over 90 passes.
        this.nitroTimer = 18;//火焰
        this.speedFrame = 6;
        // One boost is ready at the start of each attempt. Key 3 spends it, and a type-5 obstacle
        // restores it only after the previous boost has fully run out.
        this.nitroAvailable = 1;
        this.smokeFrame = 1;
        this.showSkid = false;
        this.showSmoke = false;
        
        // Starting height of the distance marker. run() recomputes it on every play pass from the
        // enemy's distance, and the mission fails once it goes below 0.
        this.hudLimitY = 70;
        // The clock counters hold one more than the digit they represent: the score formula
        // (timeTens - 1) * 10 + (timeOnes - 1) turns 10 and 10 into 99 seconds.
        this.timeOnes = 10;
        this.timeTens = 10;
        
        this.npcPushing = false;
        this.enemyPushing = false;
        this.npcPushed = false;
       
        this.digitOffset = 0;
        this.enemyX = 80;		//敌车的水平
        // The enemy needs three hits. run() counts this down on each contact and brings the enemy
        // to a stop at 0.
        this.hitsLeft = 3;//被撞次数
        enemyFrame = enemyBaseFrame;//敌方状态
       
        // The enemy starts at 10 px per pass. brakeLimit is the speed it falls back to while it is
        // holding back for the player.
        enemySpeed = 10;
        brakeLimit = 10;
        this.enemyBraking = false;
        // Start height of the enemy preview in the ready sequence; run() slides it up to -30.
        this.readyFadeY = 50;
        this.bombFrame = 1;
        
        this.enemyHit = false;
        this.bombHit = false;

        // Position in the mission's mapOrder array of the most recently loaded layout. Starting at
        // 1 means the first recycled strip takes entry 2.
        this.mapIndex = 1;//地图
        // A strip is 10 rows of 18 px, 180 px tall. The front strip starting at 160 - 180 = -20
        // therefore reaches exactly to the bottom edge, and the back strip sits directly above it
        // at -200.
        this.roadY1 = screenHeight - 180 ;
        this.roadY2 = screenHeight - 180 -180;
    }

    /**
     * Small proportional system font, set at the start of every frame before any text is drawn.
     */
    private final Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    
    /**
     * Splash progress: run() adds 1 every second pass while the splash shows, and renderFrame()
     * leaves the splash when it reaches 40, after about 80 passes.
     */
    private int splashCounter = 0;
    
    private Image splashImage;
    
    /**
     * Load-once flag for the current screen. Code that switches to a screen needing images sets
     * it, and that screen's branch in renderFrame() loads what it needs and clears it. The splash
     * and load screens also use it to mark their first pass.
     */
    private boolean needsInit;
    
    /**
     * The menu images are loaded when the menu screen initialises and dropped when NEW GAME leaves
     * for the intro. helpBackground serves both the help pages and the about pages.
     */
    private Image menuBackground;
    
    private Image buttonImage;
    
    private Image helpBackground;
    
    /**
     * Page index shared by the help pages (0..6), the about pages (0..1) and the help shown from
     * the pause menu. Each of these wraps it at its own limit.
     */
    private int helpPage;
    
    /**
     * Current mission, 1 to 4. After subtracting 1 it indexes targetNames, weaponNames and
     * missionScores; it also selects the tile array, the layouts and the spawn odds.
     */
    private int missionNumber;
    
    /**
     * Highest mission the intro screen lets the player pick. It is raised on completion, saved
     * with the scores, and kept at 1 or more by loadScores().
     */
    private int unlockedMissions;
    
    /**
     * Intro-screen images. renderFrame() case 2 loads them, and handleInput() sets them to null
     * when the intro is left.
     */
    private Image roundImage;
    
    private Image arrowImage;
    
    private Image enemyPortrait;
    
    /**
     * Set by the left arrow key on the intro screen so that the next intro frame draws the
     * highlighted left arrow once; renderFrame() clears it after that single frame.
     */
    private boolean leftBlinkPending;
    
    /**
     * The same one-frame highlight for the right arrow.
     */
    private boolean rightBlinkPending;
    //目标车辆和武器名称
    private final String[] targetNames = {"red taxi", "police car", "truck", "red roaster"};
    /**
     * Intro texts indexed by missionNumber - 1. Both arrays keep four entries to match missions 1
     * to 4.
     */
    private final String[] weaponNames = {"nails", "boxes", "nails & boxes", "nails & bombs"};
    
    //开始计数器
    private int startCounter;
    //结束后计时
    private int timeUp;
    //眨眼计数器
    private int blinkCounter;
    //总分
    private int totalScore;
    //最佳分数
    private int[] bestScores = new int[]{0, 0, 0, 0};
    //任务分数
    private int[] missionScores = new int[]{0, 0, 0, 0};
    
    /**
     * Play phase, shared by three methods. run() animates the ready slide in 0 and the result
     * slide in 1 and 2, and does all driving work in 3. renderFrame() shows results and saves
     * scores in 1. handleInput() treats 2 as the retry-or-quit prompt.
     */
    private int phase;
    
    /**
     * Control permissions checked by handleInput(). The end of the ready sequence turns them all
     * on, the road-tile check in run() turns single ones off against a roadside block, and phases
     * 1 and 2 lock them all.
     */
    private boolean canSpeedUp;
    
    private boolean canBrake;
    
    private boolean canGoLeft;
    
    private boolean canGoRight;
    
    private boolean canUseNitro;
    //准备状态机
    private int readyState;
    
    /**
     * y of the READY text, which is drawn 20 px lower. It slides from -72 down to 30 and back up.
     */
    private int readyTextY;
    //准备条
    private int readyBarY;
    
    /**
     * Two-frame car sheet; run() swaps the frame every 5 passes.
     */
    private Image playerCarImage;
    //玩家车水平位置
    private int playerX;
    //玩家速度
    private int playerSpeed;
    //玩家帧
    private int playerFrame;
    //最大速度
    private int maxSpeed;
    
    /**
     * Boost flame frame size; the flame is drawn at y 147, below the car.
     */
    private int fireWidth = 17;
    
    private int fireHeight = 26;
    
    private Image fireImage;
    //火焰帧
    private int nitroFrame;
    //火时间
    private int nitroTimer;
    //火可用（1 可用）
    private int nitroAvailable;
    
    /**
     * Boost gauge: an 8 by 28 frame drawn at (120, 132), with the frame chosen by speedFrame.
     */
    private int speedWidth = 8;

    private int speedHeight = 28 ;
    
    private int speedX  = 120;
    
    private int speedY  = 132; 
    
    private Image speedImage;
    //火箭计量帧
    private int speedFrame;
    //火箭启动前的速度
    private int savedSpeed;
    //火箭加速中
    private boolean hasNitro;
    
    /**
     * Smoke frame size. Smoke is drawn at y 152, below the car, while the car is on a slowing
     * surface.
     */
    private int smokeWidth = 17;
    
    private int smokeHeight = 6;
    
    private Image smokeImage;
    //烟雾帧
    private int smokeFrame;
    //烟雾显示
    private boolean showSmoke;
    //碰撞火花
    private Image fireFlowerImage;
    //碰撞方向
    private int skidSide;
    
    /**
     * Contact spark frame size; the sheet has three frames, one for each drawn spark position.
     */
    private int fireFlowerWidth = 17;
    
    private int fireFlowerHeight = 17;
    //显示碰撞火花
    private boolean showSkid;
    //npc图形
    private Image npcImage;
    //npc1图形
    private Image npc1Image;
    
    /**
     * Box of the small passer-by car. It is used for drawing that sprite and for every car-to-car
     * contact test, whatever the passer-by car's type.
     */
    private int npcWidth = 17;
    
    private int npcHeight = 26;
       
    /**
     * Box of the tall passer-by sprite, 19 by 44. Only mission 3 type 2 and mission 4 type 3 are
     * drawn with it, but the enemy-push test uses it for every passer-by car.
     */
    private int npc1Width = 19;
    
    private int npc1Height = 44;
    //新路人车的x
    private int spawnX;
    //新路人车的y
    private int spawnY;
    //新路人车的类型
    private int spawnType;
    //新路人车的速度
    private int spawnSpeed;
    //路人车列表
    private Vector npcCars = new Vector();
  
    //敌车被路人车推开
    private boolean npcPushing;
    //敌车被障碍推开
    private boolean enemyPushing;
    //敌车图像
    private Image enemyImage;
    
    /**
     * y of the enemy preview during the ready sequence.
     */
    private int readyFadeY;
    
    /**
     * Enemy's left edge. It starts at 80 and changes only when an obstacle or a passer-by car
     * pushes the enemy sideways.
     */
    private int enemyX;
    
    /**
     * Enemy's top in screen coordinates; negative values lie ahead of the visible road. run()
     * moves it by playerSpeed - enemySpeed on each play pass.
     */
    private int enemyY;
    
    /**
     * Enemy speed in px per pass. Whenever it exceeds playerSpeed, the enemy pulls away up the
     * screen.
     */
    private int enemySpeed;
    //敌车剩余被撞次数
    private int hitsLeft;
    
    /**
     * First of the three frames belonging to this mission's enemy.
     */
    private int enemyBaseFrame;
    
    private int enemyFrame;
    
    /**
     * True while the enemy is holding back for the player. It is set when the enemy's bottom is at
     * or above y -10, and cleared by a hit or once its bottom passes y 130.
     */
    private boolean enemyBraking;
    
    /**
     * Speed the enemy uses while far ahead, or while braking with a slow player.
     */
    private int brakeLimit;
    //障碍物x
    private int obstacleX;
    //障碍y
    private int obstacleY;
    
    /**
     * Speedometer frame, 28 by 28, drawn at (93, 132). One of five frames is chosen from
     * playerSpeed.
     */
    private int speedBarWidth = 28;
    
    private int speedBarHeight = 28;
    
    private int speedBarX = 93;
    
    private int speedBarY = 132;
    
    private Image speedBarImage;
    //速度水平
    private int speedLevel;
    //HUD 位置
    private int hudX = 120;

    /**
     * Fixed strip drawn at the top right as the background of the distance meter.
     */
    private Image hudBarImage;
    
    /**
     * Two-frame marker: frame 1 is fixed at y 73, and frame 2 is drawn at hudLimitY to show the
     * enemy's distance.
     */
    private Image hudDotImage;

    /**
     * Distance marker height: 70 minus one for every 100 px between the enemy and the car row.
     * Below 0 the mission fails.
     */
    private int hudLimitY;
    
    /**
     * Digit sheet of 8 by 12 frames. The frame number is the stored counter value, and digitOffset
     * 10 selects a second set of frames further along the sheet.
     */
    private Image digitImage;
    
    /**
     * Tens counter of the clock. A type-2 obstacle raises it by one, up to 10.
     */
    private int timeTens;
    
    /**
     * Ones counter, cycling from 10 down to 1 and round again, one step every 18 passes.
     */
    private int timeOnes;
    
    /**
     * 0 normally and 10 while timeTens is 1, which moves both digits to the second frame set.
     */
    private int digitOffset;
    //获得奖章
    private Image badgeImage;
    
    /**
     * Result slide position; the results appear once it reaches 65.
     */
    private int completeY;
    
    /**
     * Obstacle sheet with one 20 by 15 frame per type, where the frame number equals the type.
     */
    private Image obstacleImage;
    //新障碍x
    private int newObstacleX;
    //新障碍y
    private int newObstacleY;
    //新障碍类型
    private int newObstacleType;
    
    /**
     * Item sheet, drawn at frame = item type for types 1 and 2.
     */
    private Image propImage;
    
    /**
     * Mine sheet for type-3 items, loaded only in mission 4.
     */
    private Image mineImage;
    
    /**
     * Mine animation frame shared by every mine on screen. It climbs by one per drawn mine and
     * then holds at 3.
     */
    private int mineFrame;
    
    /**
     * Item box, 16 by 16, used both for drawing and for contact tests.
     */
    private int itemWidth = 16;
    
    private int itemHeight = 16;
    //项水平
    private int newItemX;
    //项垂直
    private int newItemY;
    //项目类型
    private int newItemType;
    //道具列表
    private Vector items = new Vector();

    /**
     * Explosion frame size. The explosion is drawn over the enemy after a hit, and over the car
     * after a type-3 item.
     */
    private int bombWidth = 25;
    
    private int bombHeight = 25;
    
    private Image bombImage;

    /**
     * Explosion frame, toggled between 1 and 2 by run() while enemyHit or bombHit is set.
     */
    private int bombFrame;
    
    /**
     * Set on each enemy contact. While it is set the explosion is drawn on the enemy, and run()
     * clears it after a few blink steps.
     */
    private boolean enemyHit;
    
    /**
     * Set by contact with a type-3 item, which also starts the failure phase.
     */
    private boolean bombHit;
    //地图
    private Image map1Image;
    
    /**
     * The tile strips hold images only while loadLevelImages() cuts them; they are null the rest
     * of the time.
     */
    private Image map2Image;
    
    private Image map3Image;
    
    private Image map4Image;

    /**
     * Top of the front road strip, drawn from roadLayout.
     */
    private int roadY1;
    
    /**
     * Top of the back strip, drawn from roadLayoutBack. The two tops always stay 180 px apart:
     * each strip takes the slot above the other when it scrolls off the bottom.
     */
    private int roadY2;
    
    /**
     * Tile images per mission, indexed by layout id - 1. Each array's size matches that mission's
     * tile count.
     */
    private Image[] tilesMission1 = new Image[33];
    
    private Image[] tilesMission2 = new Image[34];
    
    private Image[] tilesMission3 = new Image[39];
    
    private Image[] tilesMission4 = new Image[24];

    /**
     * Working copy of the front strip's layout, 10 rows by 7 columns. It is rewritten from one of
     * the mission's layout tables each time that strip recycles.
     */
    private int[][] roadLayout = new int[10][7];
    
    /**
     * Working copy of the back strip's layout, rewritten the same way when the back strip
     * recycles.
     */
    private int[][] roadLayoutBack = new int[10][7];
    
    /**
     * Order in which mission 1 layouts appear as strips recycle. mapIndex walks through it and
     * wraps to 0 after the last entry.
     */
    private final int[] mapOrder1 = {6, 4, 3, 3, 2, 0, 3};
    
    /**
     * Layout orders for missions 2, 3 and 4, used in the same way.
     */
    private final int[] mapOrder2 = {0, 1, 2, 3, 4, 5, 6};
    
    private final int[] mapOrder3 = {0, 1, 2, 3, 4, 5};
    
    private final int[] mapOrder4 = {0, 1, 2, 3, 4, 5, 5};

    /**
     * Position in the mapOrder array. It advances by one each time a strip recycles and returns to
     * 0 after the last entry, so a length of 7 gives 0..6.
     */
    private int mapIndex;
    
    //地图布局处理
    private final int[][] map1Layout0 = new int[][]{{23, 1, 33, 33, 33, 4, 31}, {19, 1, 33, 33, 33, 7, 32}, {23, 13, 33, 33, 33, 6, 26}, {19, 14, 10, 33, 33, 4, 27}, {23, 15, 1, 33, 33, 6, 28}, {20, 14, 2, 33, 33, 6, 29}, {21, 14, 9, 33, 33, 7, 30}, {22, 15, 1, 33, 33, 4, 29}, {25, 14, 2, 33, 33, 7, 30}, {24, 14, 9, 33, 33, 6, 29}};
    /**
     * Each layout is 10 rows by 7 columns of tile ids counted from 1. Row r is drawn at the strip
     * top + 18r and column c at x = 18c. The id ranges also drive the road-surface check in run():
     * for mission 1, ids 32 and up are open road, 19 to 31 block the car, and lower ids slow it.
     */
    private final int[][] map1Layout1 = new int[][]{{23, 15, 2, 33, 33, 4, 31}, {19, 15, 2, 33, 33, 7, 32}, {23, 14, 9, 33, 33, 4, 26}, {19, 14, 1, 33, 33, 6, 27}, {23, 14, 2, 33, 33, 7, 28}, {20, 15, 9, 33, 33, 4, 29}, {21, 14, 1, 33, 33, 6, 30}, {22, 14, 1, 33, 33, 6, 29}, {25, 15, 9, 33, 33, 7, 30}, {24, 15, 2, 33, 33, 4, 29}};
    private final int[][] map1Layout2 = new int[][]{{23, 14, 2, 33, 33, 7, 31}, {19, 14, 9, 33, 33, 6, 32}, {23, 14, 2, 33, 33, 6, 26}, {19, 15, 2, 33, 33, 7, 27}, {23, 14, 16, 33, 33, 4, 28}, {20, 17, 33, 33, 33, 7, 29}, {21, 1, 33, 33, 33, 4, 30}, {22, 2, 33, 33, 33, 4, 29}, {25, 2, 33, 33, 33, 6, 30}, {24, 3, 33, 33, 33, 6, 29}};
    private final int[][] map1Layout3 = new int[][]{{23, 3, 33, 33, 33, 4, 31}, {19, 2, 33, 33, 33, 7, 32}, {23, 1, 33, 33, 33, 6, 26}, {19, 3, 33, 33, 33, 7, 27}, {23, 3, 33, 33, 33, 4, 28}, {20, 3, 33, 33, 33, 6, 29}, {21, 1, 33, 33, 33, 7, 30}, {22, 2, 33, 33, 33, 4, 29}, {25, 2, 33, 33, 33, 4, 30}, {24, 2, 33, 33, 33, 7, 29}};
    private final int[][] map1Layout4 = new int[][]{{23, 3, 33, 33, 33, 6, 31}, {19, 3, 33, 33, 33, 4, 32}, {23, 2, 33, 33, 33, 12, 26}, {19, 2, 33, 33, 11, 15, 27}, {23, 2, 33, 33, 8, 14, 28}, {20, 3, 33, 33, 7, 15, 29}, {21, 2, 33, 33, 8, 15, 30}, {22, 3, 33, 33, 7, 14, 29}, {25, 2, 33, 33, 8, 14, 30}, {24, 3, 33, 33, 7, 14, 29}};
    private final int[][] map1Layout5 = new int[][]{{23, 1, 33, 33, 8, 15, 31}, {19, 2, 33, 33, 8, 14, 32}, {23, 2, 33, 33, 4, 15, 26}, {19, 3, 33, 33, 8, 15, 27}, {23, 3, 33, 33, 4, 15, 28}, {20, 1, 33, 33, 8, 14, 29}, {21, 1, 33, 33, 4, 14, 30}, {22, 2, 33, 33, 4, 14, 29}, {25, 3, 33, 33, 8, 15, 30}, {24, 1, 33, 33, 4, 14, 29}};
    private final int[][] map1Layout6 = new int[][]{{23, 3, 33, 33, 8, 15, 31}, {19, 3, 33, 33, 7, 15, 32}, {23, 2, 33, 33, 5, 15, 26}, {19, 2, 33, 33, 33, 18, 27}, {23, 2, 33, 33, 33, 7, 28}, {20, 3, 33, 33, 33, 7, 29}, {21, 1, 33, 33, 33, 6, 30}, {22, 1, 33, 33, 33, 7, 29}, {25, 3, 33, 33, 33, 7, 30}, {24, 2, 33, 33, 33, 6, 29}};
    /**
     * Mission 2 layouts. In the surface check, ids 31 and up are open, 10 to 30 block, and lower
     * ids slow the car.
     */
    private final int[][] map2Layout0 = new int[][]{{20, 33, 32, 31, 32, 34, 19}, {10, 16, 32, 32, 32, 34, 19}, {11, 17, 32, 32, 32, 34, 19}, {12, 18, 32, 32, 32, 34, 19}, {13, 29, 32, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {14, 33, 32, 31, 32, 34, 24}, {15, 33, 32, 31, 32, 34, 25}, {20, 33, 32, 32, 32, 34, 19}, {20, 33, 32, 32, 32, 34, 19}};
    private final int[][] map2Layout1 = new int[][]{{20, 33, 32, 32, 32, 34, 19}, {20, 33, 32, 32, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {14, 5, 2, 32, 32, 34, 24}, {15, 33, 3, 32, 32, 34, 25}, {20, 5, 2, 32, 32, 34, 19}, {20, 33, 3, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}};
    private final int[][] map2Layout2 = new int[][]{{20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 26, 21}, {20, 33, 32, 32, 32, 27, 11}, {20, 33, 32, 32, 32, 28, 22}, {20, 33, 32, 32, 32, 30, 23}, {14, 33, 32, 31, 32, 34, 24}, {15, 33, 32, 31, 32, 34, 25}, {20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 32, 32, 34, 19}};
    private final int[][] map2Layout3 = new int[][]{{20, 33, 32, 31, 8, 6, 19}, {20, 33, 32, 31, 9, 34, 19}, {20, 33, 32, 32, 32, 34, 19}, {20, 33, 32, 32, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {14, 33, 32, 32, 32, 34, 24}, {15, 33, 32, 32, 32, 34, 25}, {20, 33, 32, 32, 32, 34, 19}};
    private final int[][] map2Layout4 = new int[][]{{20, 33, 32, 32, 32, 34, 19}, {20, 33, 32, 32, 8, 6, 19}, {20, 33, 32, 32, 9, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 32, 8, 6, 19}, {20, 33, 32, 32, 9, 34, 19}, {14, 33, 32, 32, 8, 6, 24}, {15, 33, 32, 31, 9, 34, 25}};
    private final int[][] map2Layout5 = new int[][]{{20, 33, 32, 31, 8, 6, 19}, {20, 33, 32, 31, 9, 34, 19}, {20, 33, 32, 32, 32, 34, 19}, {20, 33, 32, 32, 32, 34, 19}, {20, 33, 32, 32, 32, 34, 19}, {20, 33, 32, 32, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {20, 33, 32, 31, 32, 34, 19}, {14, 33, 32, 31, 32, 34, 24}, {15, 33, 32, 32, 32, 34, 25}};
    /**
     * Mission 3 layouts. Ids 28 and up are open and every lower id blocks; there is no slowing
     * range.
     */
    private final int[][] map3Layout0 = new int[][]{{2, 3, 39, 33, 39, 17, 16}, {13, 28, 39, 33, 39, 34, 27}, {13, 39, 39, 33, 39, 39, 27}, {13, 39, 39, 39, 39, 39, 27}, {13, 39, 39, 39, 39, 39, 27}, {6, 29, 39, 39, 39, 35, 20}, {7, 30, 39, 39, 39, 36, 21}, {8, 31, 39, 33, 39, 37, 22}, {13, 39, 39, 33, 39, 39, 27}, {13, 39, 39, 33, 39, 39, 27}};
    private final int[][] map3Layout1 = new int[][]{{14, 8, 31, 39, 39, 27, 14}, {14, 13, 39, 39, 39, 27, 14}, {14, 13, 39, 39, 39, 27, 14}, {14, 13, 39, 39, 39, 27, 14}, {14, 13, 39, 33, 39, 27, 14}, {14, 13, 39, 33, 39, 27, 14}, {14, 6, 29, 39, 35, 20, 14}, {14, 7, 30, 39, 36, 21, 14}, {14, 8, 31, 39, 37, 22, 14}, {14, 1, 39, 39, 39, 15, 14}};
    private final int[][] map3Layout2 = new int[][]{{14, 8, 31, 33, 39, 39, 27}, {14, 13, 39, 33, 39, 39, 27}, {14, 13, 39, 39, 39, 39, 27}, {14, 13, 39, 39, 39, 39, 26}, {14, 13, 39, 39, 39, 39, 27}, {14, 12, 39, 39, 39, 39, 27}, {14, 13, 39, 39, 39, 39, 27}, {14, 13, 39, 33, 39, 38, 23}, {14, 6, 29, 33, 39, 25, 24}, {14, 7, 30, 33, 39, 27, 14}};
    private final int[][] map3Layout3 = new int[][]{{6, 29, 39, 39, 39, 15, 14}, {7, 30, 39, 39, 39, 17, 16}, {8, 31, 39, 39, 39, 34, 18}, {13, 39, 39, 33, 39, 39, 18}, {13, 39, 39, 39, 39, 39, 18}, {9, 32, 39, 39, 39, 39, 18}, {10, 11, 39, 39, 39, 35, 20}, {14, 12, 39, 39, 39, 36, 21}, {14, 6, 29, 39, 39, 37, 22}, {14, 7, 30, 33, 39, 39, 27}};
    private final int[][] map3Layout4 = new int[][]{{14, 8, 31, 39, 39, 26, 14}, {14, 13, 39, 33, 39, 27, 14}, {14, 13, 39, 33, 39, 27, 14}, {14, 4, 39, 39, 35, 20, 14}, {2, 3, 39, 39, 36, 21, 14}, {1, 28, 39, 39, 37, 22, 14}, {13, 39, 39, 39, 39, 27, 14}, {13, 39, 39, 39, 39, 27, 14}, {13, 39, 39, 39, 39, 27, 14}, {13, 39, 39, 39, 39, 27, 14}};
    private final int[][] map3Layout5 = new int[][]{{13, 39, 39, 39, 39, 39, 27}, {13, 39, 39, 39, 39, 39, 19}, {13, 39, 39, 39, 39, 35, 20}, {13, 39, 39, 33, 39, 36, 21}, {9, 32, 39, 33, 39, 37, 22}, {10, 11, 39, 33, 39, 39, 27}, {14, 12, 39, 39, 39, 39, 27}, {14, 13, 39, 39, 39, 39, 27}, {14, 6, 29, 39, 39, 38, 23}, {14, 7, 30, 39, 39, 25, 24}};
    /**
     * Mission 4 layouts. Ids 20 and up are open and every lower id blocks.
     */
    private final int[][] map4Layout0 = new int[][]{{4, 8, 20, 21, 22, 24, 17}, {5, 9, 20, 21, 22, 24, 16}, {6, 10, 20, 21, 22, 24, 15}, {1, 11, 20, 21, 22, 24, 14}, {2, 23, 20, 21, 22, 24, 19}, {3, 23, 20, 21, 22, 24, 18}, {4, 23, 20, 21, 22, 24, 17}, {5, 23, 20, 21, 22, 24, 16}, {5, 23, 20, 21, 22, 24, 15}, {6, 23, 20, 21, 22, 24, 14}};
    private final int[][] map4Layout1 = new int[][]{{6, 23, 20, 21, 22, 9, 15}, {1, 23, 20, 21, 22, 13, 14}, {2, 23, 20, 21, 22, 12, 19}, {3, 23, 20, 21, 22, 24, 18}, {4, 23, 20, 21, 22, 24, 17}, {5, 23, 20, 21, 22, 24, 16}, {6, 23, 20, 21, 22, 24, 15}, {1, 23, 20, 21, 22, 24, 14}, {2, 7, 20, 21, 22, 24, 19}, {3, 8, 20, 21, 22, 24, 18}};
    private final int[][] map4Layout2 = new int[][]{{2, 23, 20, 21, 22, 12, 17}, {3, 23, 20, 21, 22, 24, 16}, {4, 23, 20, 21, 22, 7, 15}, {5, 23, 20, 21, 22, 8, 14}, {6, 23, 20, 21, 22, 8, 19}, {1, 23, 20, 21, 22, 8, 18}, {2, 23, 20, 21, 22, 8, 19}, {3, 23, 20, 21, 22, 8, 18}, {4, 23, 20, 21, 22, 8, 17}, {5, 23, 20, 21, 22, 8, 16}};
    private final int[][] map4Layout3 = new int[][]{{4, 11, 20, 21, 22, 24, 15}, {5, 23, 20, 21, 22, 24, 14}, {6, 23, 20, 21, 22, 24, 19}, {1, 23, 20, 21, 22, 24, 18}, {2, 23, 20, 21, 22, 24, 17}, {3, 23, 20, 21, 22, 24, 16}, {4, 23, 20, 21, 22, 24, 15}, {5, 23, 20, 21, 22, 24, 14}, {6, 23, 20, 21, 22, 24, 19}, {1, 23, 20, 21, 22, 13, 18}};
    private final int[][] map4Layout4 = new int[][]{{5, 10, 20, 21, 22, 24, 14}, {6, 11, 20, 21, 22, 24, 19}, {1, 7, 20, 21, 22, 24, 17}, {3, 8, 20, 21, 22, 24, 16}, {4, 8, 20, 21, 22, 24, 15}, {5, 8, 20, 21, 22, 24, 14}, {6, 8, 20, 21, 22, 24, 19}, {1, 9, 20, 21, 22, 24, 18}, {2, 23, 20, 21, 22, 24, 17}, {3, 10, 20, 21, 22, 24, 16}};
    private final int[][] map4Layout5 = new int[][]{{1, 23, 20, 21, 22, 24, 19}, {2, 23, 20, 21, 22, 24, 18}, {3, 23, 20, 21, 22, 24, 17}, {4, 23, 20, 21, 22, 24, 16}, {5, 23, 20, 21, 22, 24, 14}, {6, 23, 20, 21, 22, 24, 19}, {1, 23, 20, 21, 22, 24, 18}, {2, 23, 20, 21, 22, 24, 17}, {3, 23, 20, 21, 22, 24, 16}, {4, 23, 20, 21, 22, 24, 15}};
    /**
     * Set by the EXIT menu item. The main loop checks it before each pass and then shuts the
     * MIDlet down.
     */
    private boolean quit;
    
    /**
     * Main loop of the game thread. Each pass draws and resolves contacts through renderFrame(),
     * advances the current screen's timers and movement, applies the held key, counts down
     * inputCooldown and frameCount, pushes the buffer to the display and sleeps 10 ms. Every rate
     * in the game is per pass, so game speed depends on how long a pass takes.
     */
    public final void run() {
        try {
            while(!this.quit) {
                // While paused, the loop does nothing but test the flag again, so no timer moves
                // until showNotify() clears it.
                if (!this.paused) {
                    // Drawing comes first. Outcomes found while drawing, such as a bomb setting
                    // phase 2, are acted on by the timer code later in the same pass.
                    this.renderFrame();
                    
                    //控制序列中的计时器
                    switch(this.screenState) {
                    case 0:
                        // The splash counter runs at half the pass rate.
                        if (this.frameCount % 2 == 0) {
                            ++this.splashCounter;
                        }
                        break;
                    //游戏中
                    case 3:
                        switch(this.phase) {
                        case 0://等待状态机
                            // Ready sequence, stage 0. The enemy preview slides up 10 px per pass
                            // from 50 to -30, which takes eight passes. READY then slides down 10
                            // px per pass from -72; it overshoots to 38 and snaps to 30.
                            if (this.readyState == 0) {
                                if (this.readyFadeY > -30) {
                                    this.readyFadeY -= 10;
                                } else {
                                    this.readyFadeY = -30;
                                }

                                if (this.readyFadeY == -30) {
                                    if (this.readyTextY < 30) {
                                        this.readyTextY += 10;
                                    } else {
                                        this.readyTextY = 30;
                                    }
                                }
                            } else if (this.readyState == 1) {
                                // Stage 1: READY leaves upward at 10 px per pass. Once it is back
                                // at -72, play begins with every control enabled.
                                if (this.readyTextY > -72) {
                                    this.readyTextY -= 10;
                                    this.readyBarY -= 10;
                                } else {
                                    this.readyTextY = -72;
                                    this.phase = 3;
                                    this.canUseNitro = true;
                                    this.canGoRight = true;
                                    this.canGoLeft = true;
                                    this.canBrake = true;
                                    this.canSpeedUp = true;
                                }
                            }

                            // While READY rests at 30, the second timer falls by 2 per pass, from
                            // 102 to -18 in 60 passes.
                            if (this.readyTextY == 30) {
                                if (this.readyBarY > -18) {
                                    this.readyBarY -= 2;
                                } else {
                                    this.readyBarY = -18;
                                }
                            }

                            // Ten more passes are then counted before stage 1 starts.
                            if (this.readyBarY == -18) {
                                ++this.startCounter;
                            }

                            if (this.startCounter == 10) {
                                this.readyState = 1;
                            }
                            break;
                        case 1://任务完成
                            // Result slide, the same for success and failure: 10 px per pass from
                            // -17 to 65, after which timeUp counts passes. renderFrame() acts once
                            // timeUp reaches 30.
                            if (this.completeY < 65) {
                                this.completeY += 10;
                            } else {
                                this.completeY = 65;
                            }

                            if (this.completeY == 65) {
                                ++this.timeUp;
                            }
                            break;
                        case 2://任务失败
                            if (this.completeY < 65) {
                                this.completeY += 10;
                            } else {
                                this.completeY = 65;
                            }

                            if (this.completeY == 65) {
                                ++this.timeUp;
                            }
                            break;
                        default://游戏中
                            // Countdown tick every 18 passes. The counters hold digit + 1. When
                            // ones is 1 (showing 0), it is set to 11 and then decremented to 10
                            // (showing 9); reaching 10 marks the wrap, so tens drops by one.
                            // Example: 5,1 (40 s) becomes 4,10 (39 s).
                            if (this.frameCount % 18 == 0) {
                                if (this.timeOnes < 2) {
                                    this.timeOnes = 11;
                                }

                                --this.timeOnes;
                                if (this.timeOnes >= 10) {
                                    --this.timeTens;
                                }
                            }
        
                            // The mission fails when the clock shows 00, or when the enemy is far
                            // enough ahead that the distance marker drops below 0.
                            if (this.timeTens == 1 && this.timeOnes == 1 || this.hudLimitY < 0) {
                                this.phase = 2;
                            }

                            // Every 5 passes the car frame toggles between 1 and 2, and the boost
                            // flame and the smoke each cycle through frames 1 to 4.
                            if (this.frameCount % 5 == 0) {
                                if (this.playerFrame > 1) {
                                    this.playerFrame = 1;
                                } else {
                                    ++this.playerFrame;
                                }

                                if (this.hasNitro) {
                                    if (this.nitroFrame > 3) {
                                        this.nitroFrame = 1;
                                    } else {
                                        ++this.nitroFrame;
                                    }

                                    // A running boost loses time only here: one step per 5 passes,
                                    // with the gauge frame recomputed as nitroTimer / 3 + 1.
                                    --this.nitroTimer;
                                    this.speedFrame = this.nitroTimer / 3 + 1;
                                }

                                if (this.showSmoke) {
                                    if (this.smokeFrame > 3) {
                                        this.smokeFrame = 1;
                                    } else {
                                        ++this.smokeFrame;
                                    }
                                }
                            }

                            // Explosion blink after an enemy hit. blinkCounter rises every second
                            // pass and its parity picks frame 1 or 2; once it passes 4 the blink
                            // ends and the counter is left at 1 for the next hit.
                            if (this.enemyHit) {
                                if (this.frameCount % 2 == 0) {
                                    ++this.blinkCounter;
                                }

                                this.bombFrame = this.blinkCounter % 2 + 1;
                                if (this.blinkCounter > 4) {
                                    this.enemyHit = false;
                                    this.bombFrame = 1;
                                    this.blinkCounter = 1;
                                }
                            }

                            // The same blink for the car's explosion. When it ends, this block
                            // also sets phase to 3.
                            if (this.bombHit) {
                                if (this.frameCount % 2 == 0) {
                                    ++this.blinkCounter;
                                }

                                this.bombFrame = this.blinkCounter % 2 + 1;
                                if (this.blinkCounter > 4) {
                                    this.bombHit = false;
                                    this.bombFrame = 1;
                                    this.blinkCounter = 1;
                                    this.phase = 3;
                                }
                            }

                            // Distance marker: every 100 px between the car row at 125 and the
                            // enemy's top takes 1 off 70. Example: enemyY -1875 gives 70 - 2000 /
                            // 100 = 50. The marker goes below 0 once the gap reaches 7100 px.
                            this.hudLimitY = 70 - (125 - this.enemyY) / 100;
                            // Car box 17x27 at row 125, tested against the enemy box 17x26.
                            int side = getHitSide(this.playerX, 125, 17, 27, this.enemyX, this.enemyY, 17, 26, this.playerSpeed - this.enemySpeed);
                            switch(side) {
                            // Side hit. The enemy stops braking, the car drops to speed 3, a hit
                            // is counted, any boost is cancelled, the explosion starts and the car
                            // is knocked 5 px left. Case 2 is the mirror image.
                            case 1:
                                this.enemyBraking = false;
                                this.playerSpeed = 3;
                                this.skidSide = 1;
                                this.showSkid = true;
                                if (this.hitsLeft > 0) {
                                    --this.hitsLeft;
                                }

                                if (this.hasNitro) {
                                    this.speedFrame = 1;
                                    this.hasNitro = false;
                                    this.nitroFrame = 1;
                                    this.nitroTimer = 0;
                                }

                                this.enemyHit = true;
                                this.playerX -= 5;
                                break;
                            case 2:
                                this.enemyBraking = false;
                                this.playerSpeed = 3;
                                this.skidSide = 3;
                                this.showSkid = true;
                                if (this.hitsLeft > 0) {
                                    --this.hitsLeft;
                                }

                                if (this.hasNitro) {
                                    this.speedFrame = 1;
                                    this.hasNitro = false;
                                    this.nitroFrame = 1;
                                    this.nitroTimer = 0;
                                }

                                this.enemyHit = true;
                                this.playerX += 5;
                                break;
                            // Other overlap, typically head-on. The penalties are the same, but
                            // the car is knocked 10 px instead of 5.
                            case 3:
                                this.enemyBraking = false;
                                this.playerSpeed = 3;
                                this.skidSide = 2;
                                this.showSkid = true;
                                // The car goes right when its left edge is at or right of the
                                // enemy's left edge, otherwise left.
                                if (this.playerX >= this.enemyX) {
                                    this.playerX += 10;
                                } else if (this.playerX + 17 <= this.enemyX + 17) {
                                    this.playerX -= 10;
                                }

                                if (this.hitsLeft > 0) {
                                    --this.hitsLeft;
                                }

                                if (this.hasNitro) {
                                    this.speedFrame = 1;
                                    this.hasNitro = false;
                                    this.nitroFrame = 1;
                                    this.nitroTimer = 0;
                                }

                                this.enemyHit = true;
                                break;
                            default:
                                break;
                            }

                            // Enemy frame by hits remaining: three shows the base frame, two
                            // alternates base and base+1, one alternates base+1 and base+2, and
                            // zero fixes base+2.
                            switch(this.hitsLeft) {
                            // Out of hits, the enemy slows by 10 per pass, for example 15, 5, -5.
                            // Once a pass finds its speed at or below 0, both cars stop, every
                            // control locks and phase becomes 1, the completion sequence.
                            case 0:
                                this.enemyFrame = this.enemyBaseFrame + 2;
                                if (this.enemySpeed > 0) {
                                    this.enemySpeed -= 10;
                                } else {
                                    this.enemySpeed = 0;
                                    this.playerSpeed = 0;
                                    this.phase = 2;
                                    this.canUseNitro = false;
                                    this.canGoRight = false;
                                    this.canGoLeft = false;
                                    this.canBrake = false;
                                    this.canSpeedUp = false;
                                    this.phase = 1;
                                }
                                break;
                            case 1:
                                if (this.enemyFrame > this.enemyBaseFrame + 1) {
                                    this.enemyFrame = this.enemyBaseFrame + 1;
                                } else {
                                    ++this.enemyFrame;
                                }
                                break;
                            case 2:
                                if (this.enemyFrame > this.enemyBaseFrame) {
                                    this.enemyFrame = this.enemyBaseFrame;
                                } else {
                                    ++this.enemyFrame;
                                }
                                break;
                            case 3:
                                this.enemyFrame = this.enemyBaseFrame;
                                break;
                            default:
                                break;
                            }

                            // Screen motion is relative: the road scrolls down by playerSpeed
                            // while the enemy climbs by enemySpeed. Example: player 12 and enemy
                            // 15 lower enemyY by 3 per pass, so the enemy pulls ahead.
                            this.enemyY += this.playerSpeed - this.enemySpeed;
                            // The enemy picks its speed only while it still has hits left; at zero
                            // this block is skipped, so the slowdown above is not overwritten.
                            if (this.hitsLeft != 0) {
                                // Near the screen (bottom below -10): braking with a car faster
                                // than 4 lets the car gain 2 px per pass; not braking means a top
                                // speed of 15, faster than the car's 12; braking with a slow car
                                // holds brakeLimit.
                                if (this.enemyY + 26 > -10) {
                                    if (this.enemyBraking && this.playerSpeed > 4) {
                                        this.enemySpeed = this.playerSpeed - 2;
                                    } else if (!this.enemyBraking) {
                                        this.enemySpeed = 15;
                                    } else {
                                        this.enemySpeed = this.brakeLimit;
                                    }
                                } else {
                                    // Far ahead (bottom at or above -10): the enemy drops to
                                    // brakeLimit and starts braking, so a car at 12 closes 2 px
                                    // per pass until the enemy is near again.
                                    this.enemySpeed = this.brakeLimit;
                                    this.enemyBraking = true;
                                }
                            }

                            // Once the enemy's bottom is down near the car row, it stops braking
                            // and can run at 15 again.
                            if (this.enemyY + 26 > 130) {
                                this.enemyBraking = false;
                            }

                            // Only one obstacle exists at a time; a new one is spawned as soon as
                            // the list empties.
                            if (this.obstacles.size() < 1) {
                                this.spawnObstacle();
                            }

                            // Obstacles are fixed to the road, so each moves down exactly as far
                            // as the road scrolls.
                            for(int i = 0; i < this.obstacles.size(); ++i) {
                                int[] obstacle = (int[])this.obstacles.elementAt(i);
                                obstacle[1] += this.playerSpeed;
                            }

                            // A passer-by car spawns only when none is present and the enemy's top
                            // is above y -20, which keeps the enemy nearly out of view ahead.
                            if (this.npcCars.size() < 1 && this.enemyY < -20) {
                                this.spawnY = -30;
                                int lane = this.randomInt(3);
                                if (lane == 0) {
                                    this.spawnX = 54;
                                } else if (lane == 1) {
                                    this.spawnX = 79;
                                } else if (lane == 2) {
                                    this.spawnX = 104;
                                }
                                //根据关卡
                                if (this.missionNumber == 1) {
                                    // Type range by mission: 0..1 for missions 1 and 2, 0..2 for
                                    // mission 3 and 0..3 for mission 4. The highest type in
                                    // missions 3 and 4 is drawn with the tall sprite.
                                    this.spawnType = this.randomInt(2);
                                } else if (this.missionNumber == 2) {
                                    this.spawnType = this.randomInt(2);
                                } else if (this.missionNumber == 3) {
                                    this.spawnType = this.randomInt(3);
                                } else if (this.missionNumber == 4) {
                                    this.spawnType = this.randomInt(4);
                                }

                                // Fixed speed 6. A car driving faster sees it slide down; a car
                                // below 6 sees it climb away until it is removed above y -50.
                                this.spawnSpeed = 6;
                                // Stored as {x, y, type, speed}. Index 3 is read when moving the
                                // car and in the contact tests.
                                int[] car = new int[]{this.spawnX, this.spawnY, this.spawnType, this.spawnSpeed};
                                this.npcCars.addElement(car);
                            }

                            for(int i = 0; i < this.npcCars.size(); ++i) {
                                int[] car = (int[])this.npcCars.elementAt(i);
                                // Each pass it moves by the player's speed minus its own; at 12
                                // that is 12 - 6 = 6 px down.
                                car[1] += this.playerSpeed - car[3];
                            }

                            // The enemy drops an item only when none exists, its top is below y 0
                            // and its bottom above y 100, and no passer-by car is present.
                            if (this.items.size() < 1 && this.enemyY > 0 && this.npcCars.size() == 0 && this.enemyY + 26 < 100) {
                                // The item appears just inside the enemy sprite, 2 px right of and
                                // 6 px below its corner.
                                this.newItemX = this.enemyX + 2;
                                this.newItemY = this.enemyY + 6;
                                // Item type by mission: mission 1 always gets 2, mission 2 always
                                // 1, mission 3 type 1 or 2, and mission 4 type 2 or 3, with equal
                                // chances in each pair.
                                if (this.missionNumber != 1) {
                                    if (this.missionNumber == 2) {
                                        this.newItemType = 1;
                                    } else if (this.missionNumber == 3) {
                                        this.newItemType = this.randomInt(2) + 1;
                                    } else if (this.missionNumber == 4) {
                                        if (this.randomInt(2) == 1) {
                                            this.newItemType = 3;
                                        } else {
                                            this.newItemType = 2;
                                        }
                                    }
                                } else {
                                    this.newItemType = 2;
                                }

                                // Direction is 0 when the car lies wholly left of the enemy and 1
                                // otherwise. Only type 3 uses it, to slide toward that side.
                                int direction;
                                if (this.playerX + 17 < this.enemyX) {
                                    direction = 0;
                                } else {
                                    direction = 1;
                                }

                                // Stored as {x, y, type, left bound x-10, right bound x+23,
                                // direction}. For example, an item at x 82 can slide between 72
                                // and 105.
                                int[] item = new int[]{this.newItemX, this.newItemY, this.newItemType, this.newItemX - 10, this.newItemX + 23, direction};
                                this.items.addElement(item);
                            }

                            // Types 1 and 2 only scroll with the road. Type 3 also slides 3 px per
                            // pass toward its bound and stops at the bound.
                            for(int i = 0; i < this.items.size(); ++i) {
                                int[] item = (int[])this.items.elementAt(i);
                                if (item[2] != 3) {
                                    item[1] += this.playerSpeed;
                                } else if (item[5] == 0) {
                                    if (item[0] > item[3]) {
                                        item[0] -= 3;
                                    } else {
                                        item[0] = item[3];
                                    }

                                    item[1] += this.playerSpeed;
                                } else {
                                    if (item[0] < item[4]) {
                                        item[0] += 3;
                                    } else {
                                        item[0] = item[4];
                                    }

                                    item[1] += this.playerSpeed;
                                }
                            }

                            // Both strips scroll with the car. When one has moved wholly below the
                            // screen, it gets the next layout in the mission's order and is moved
                            // to sit 180 px above the other.
                            this.roadY1 += this.playerSpeed;
                            this.roadY2 += this.playerSpeed;
                            // Front strip recycle. Example: at speed 12, roadY1 156 becomes 168
                            // while roadY2 is -12, so roadY1 moves to -192 with a new layout.
                            if (this.roadY1 >= this.screenHeight) {
                                switch(this.missionNumber) {
                                case 1:
                                    // Advances mapIndex with wraparound: once it has reached
                                    // length - 1, the next step goes to 0.
                                    if (this.mapIndex > this.mapOrder1.length - 2) {
                                        this.mapIndex = 0;
                                    } else {
                                        ++this.mapIndex;
                                    }

                                    // Copies the layout named by the order entry into the front
                                    // strip's buffer; the nested switch has one branch for each
                                    // layout table of the mission.
                                    switch(this.mapOrder1[this.mapIndex]) {
                                    case 0:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map1Layout0[i][j];
                                            }
                                        }
                                        break;
                                    case 1:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map1Layout1[i][j];
                                            }
                                        }
                                        break;
                                    case 2:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map1Layout2[i][j];
                                            }
                                        }
                                        break;
                                    case 3:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map1Layout3[i][j];
                                            }
                                        }
                                        break;
                                    case 4:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map1Layout4[i][j];
                                            }
                                        }
                                        break;
                                    case 5:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map1Layout5[i][j];
                                            }
                                        }
                                        break;
                                    case 6:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map1Layout6[i][j];
                                            }
                                        }
                                    }
                                    break;
                                case 2:
                                    // Mission 2 recycles the front strip the same way, using its
                                    // own order and layout tables.
                                    if (this.mapIndex > this.mapOrder2.length - 2) {
                                        this.mapIndex = 0;
                                    } else {
                                        ++this.mapIndex;
                                    }

                                    switch(this.mapOrder2[this.mapIndex]) {
                                    case 0:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map2Layout0[i][j];
                                            }
                                        }
                                        break;
                                    case 1:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map2Layout1[i][j];
                                            }
                                        }
                                        break;
                                    case 2:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map2Layout2[i][j];
                                            }
                                        }
                                        break;
                                    case 3:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map2Layout3[i][j];
                                            }
                                        }
                                        break;
                                    case 4:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map2Layout4[i][j];
                                            }
                                        }
                                        break;
                                    case 5:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map2Layout5[i][j];
                                            }
                                        }
                                    }
                                    break;
                                case 3:
                                    // Mission 3, the same steps with its own tables.
                                    if (this.mapIndex > this.mapOrder3.length - 2) {
                                        this.mapIndex = 0;
                                    } else {
                                        ++this.mapIndex;
                                    }

                                    switch(this.mapOrder3[this.mapIndex]) {
                                    case 0:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map3Layout0[i][j];
                                            }
                                        }
                                        break;
                                    case 1:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map3Layout1[i][j];
                                            }
                                        }
                                        break;
                                    case 2:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map3Layout2[i][j];
                                            }
                                        }
                                        break;
                                    case 3:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map3Layout3[i][j];
                                            }
                                        }
                                        break;
                                    case 4:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map3Layout4[i][j];
                                            }
                                        }
                                        break;
                                    case 5:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayout[i][j] = this.map3Layout5[i][j];
                                            }
                                        }
                                    }
                                    break;
                                case 4:
                                    // Mission 4, the same steps with its own tables.
                                    if (this.mapIndex > this.mapOrder4.length - 2) {
                                        this.mapIndex = 0;
                                    } else {
                                        ++this.mapIndex;
                                    }

                                    switch(this.mapOrder4[this.mapIndex]) {
                                        case 0:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayout[i][j] = this.map4Layout0[i][j];
                                                }
                                            }
                                            break;
                                        case 1:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayout[i][j] = this.map4Layout1[i][j];
                                                }
                                            }
                                            break;
                                        case 2:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayout[i][j] = this.map4Layout2[i][j];
                                                }
                                            }
                                            break;
                                        case 3:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayout[i][j] = this.map4Layout3[i][j];
                                                }
                                            }
                                            break;
                                        case 4:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayout[i][j] = this.map4Layout4[i][j];
                                                }
                                            }
                                            break;
                                        case 5:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayout[i][j] = this.map4Layout5[i][j];
                                                }
                                            }
                                    }
                                }

                                // Placed directly above the back strip, so the two stay 180 px
                                // apart with no gap between them.
                                this.roadY1 = this.roadY2 - 180;
                            } else if (this.roadY2 >= this.screenHeight) {
                                // Back-strip recycle: the same steps, but writing roadLayoutBack,
                                // and the strip is then placed above the front strip.
                                switch(this.missionNumber) {
                                case 1:
                                    if (this.mapIndex > this.mapOrder1.length - 2) {
                                        this.mapIndex = 0;
                                    } else {
                                        ++this.mapIndex;
                                    }

                                    switch(this.mapOrder1[this.mapIndex]) {
                                    case 0:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map1Layout0[i][j];
                                            }
                                        }
                                        break;
                                    case 1:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map1Layout1[i][j];
                                            }
                                        }
                                        break;
                                    case 2:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map1Layout2[i][j];
                                            }
                                        }
                                        break;
                                    case 3:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map1Layout3[i][j];
                                            }
                                        }
                                        break;
                                    case 4:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map1Layout4[i][j];
                                            }
                                        }
                                        break;
                                    case 5:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map1Layout5[i][j];
                                            }
                                        }
                                        break;
                                    case 6:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map1Layout6[i][j];
                                            }
                                        }
                                    }
                                    break;
                                case 2:
                                    if (this.mapIndex > this.mapOrder2.length - 2) {
                                        this.mapIndex = 0;
                                    } else {
                                        ++this.mapIndex;
                                    }

                                    switch(this.mapOrder2[this.mapIndex]) {
                                    case 0:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map2Layout0[i][j];
                                            }
                                        }
                                        break;
                                    case 1:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map2Layout1[i][j];
                                            }
                                        }
                                        break;
                                    case 2:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map2Layout2[i][j];
                                            }
                                        }
                                        break;
                                    case 3:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map2Layout3[i][j];
                                            }
                                        }
                                        break;
                                    case 4:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map2Layout4[i][j];
                                            }
                                        }
                                        break;
                                    case 5:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map2Layout5[i][j];
                                            }
                                        }
                                    }
                                    break;
                                case 3:
                                    if (this.mapIndex > this.mapOrder3.length - 2) {
                                        this.mapIndex = 0;
                                    } else {
                                        ++this.mapIndex;
                                    }

                                    switch(this.mapOrder3[this.mapIndex]) {
                                    case 0:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map3Layout0[i][j];
                                            }
                                        }
                                        break;
                                    case 1:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map3Layout1[i][j];
                                            }
                                        }
                                        break;
                                    case 2:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map3Layout2[i][j];
                                            }
                                        }
                                        break;
                                    case 3:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map3Layout3[i][j];
                                            }
                                        }
                                        break;
                                    case 4:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map3Layout4[i][j];
                                            }
                                        }
                                        break;
                                    case 5:
                                        for(int i = 0; i < 10; ++i) {
                                            for(int j = 0; j < 7; ++j) {
                                                this.roadLayoutBack[i][j] = this.map3Layout5[i][j];
                                            }
                                        }
                                    }
                                    break;
                                case 4:
                                    if (this.mapIndex > this.mapOrder4.length - 2) {
                                        this.mapIndex = 0;
                                    } else {
                                        ++this.mapIndex;
                                    }

                                    switch(this.mapOrder4[this.mapIndex]) {
                                        case 0:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayoutBack[i][j] = this.map4Layout0[i][j];
                                                }
                                            }
                                            break;
                                        case 1:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayoutBack[i][j] = this.map4Layout1[i][j];
                                                }
                                            }
                                            break;
                                        case 2:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayoutBack[i][j] = this.map4Layout2[i][j];
                                                }
                                            }
                                            break;
                                        case 3:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayoutBack[i][j] = this.map4Layout3[i][j];
                                                }
                                            }
                                            break;
                                        case 4:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayoutBack[i][j] = this.map4Layout4[i][j];
                                                }
                                            }
                                            break;
                                        case 5:
                                            for(int i = 0; i < 10; ++i) {
                                                for(int j = 0; j < 7; ++j) {
                                                    this.roadLayoutBack[i][j] = this.map4Layout5[i][j];
                                                }
                                            }
                                    }
                                }

                                // Placed directly above the front strip, keeping the 180 px
                                // spacing.
                                this.roadY2 = this.roadY1 - 180;
                            }

                            // Columns under the car's left and right edges. At playerX 56 these
                            // are 56 / 18 = 3 and 73 / 18 = 4.
                            int leftColumn = this.playerX / 18;
                            int row;
                            int rightColumn = (this.playerX + 17) / 18;
                            //检查玩家所在的路面图块
                            if (this.roadY1 + 180 > 125 && this.roadY1 <= 125) {
                                // The front strip is under the car's front at y 125 here, and the
                                // row is counted from its top. Example: roadY1 -20 gives row 145 /
                                // 18 = 8.
                                row = (125 - this.roadY1) / 18;
                                // On the left half the left edge's column is tested, on the right
                                // half the right edge's, so the test looks at the side of the car
                                // nearer the roadside.
                                if (this.playerX <= this.screenWidth / 2) {
                                    switch(this.missionNumber) {
                                    case 1:
                                        // Mission 1 surface rules. Open road restores every
                                        // control and the cap of 12. A blocking tile stops the
                                        // car, cancels any boost, and forbids accelerating and
                                        // moving further outward. Any other tile shows smoke and
                                        // caps speed at 9 unless a boost is running.
                                        if (this.roadLayout[row][leftColumn] >= 32) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                            this.maxSpeed = 12;
                                        } else if (this.roadLayout[row][leftColumn] < 32 && this.roadLayout[row][leftColumn] >= 19) {
                                            this.canGoLeft = false;
                                            this.canGoRight = true;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        } else {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = true;//烟显示
                                            if (!this.hasNitro) {//慢速路面，无火箭时限速
                                                this.maxSpeed = 9;
                                                if (this.playerSpeed > this.maxSpeed) {
                                                    this.playerSpeed = this.maxSpeed;
                                                }
                                            }
                                        }
                                        break;
                                    case 2:
                                        // Mission 2 has the same three outcomes with shifted
                                        // bands: 31 and up is open, 10 to 30 blocks, and lower ids
                                        // slow the car.
                                        if (this.roadLayout[row][leftColumn] >= 31) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                            this.maxSpeed = 12;
                                        } else if (this.roadLayout[row][leftColumn] < 31 && this.roadLayout[row][leftColumn] >= 10) {
                                            this.canGoLeft = false;
                                            this.canGoRight = true;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        } else {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = true;
                                            if (!this.hasNitro) {
                                                this.maxSpeed = 9;
                                                if (this.playerSpeed > this.maxSpeed) {
                                                    this.playerSpeed = this.maxSpeed;
                                                }
                                            }
                                        }
                                        break;
                                    case 3:
                                        // Missions 3 and 4 have only open and blocking tiles, and
                                        // this check never changes maxSpeed for them.
                                        if (this.roadLayout[row][leftColumn] >= 28) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                        } else if (this.roadLayout[row][leftColumn] < 28) {
                                            this.canGoLeft = false;
                                            this.canGoRight = true;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        }
                                        break;
                                    case 4:
                                        if (this.roadLayout[row][leftColumn] >= 20) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                        } else if (this.roadLayout[row][leftColumn] < 20) {
                                            this.canGoLeft = false;
                                            this.canGoRight = true;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        }
                                    }
                                } else {
                                    // Right half: the same rules, except that a blocking tile
                                    // forbids moving right instead of left.
                                    switch(this.missionNumber) {
                                    case 1:
                                        if (this.roadLayout[row][rightColumn] >= 32) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                            this.maxSpeed = 12;
                                        } else if (this.roadLayout[row][rightColumn] < 32 && this.roadLayout[row][rightColumn] >= 19) {
                                            this.canGoLeft = true;
                                            this.canGoRight = false;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        } else {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = true;
                                            if (!this.hasNitro) {
                                                this.maxSpeed = 9;
                                                if (this.playerSpeed > this.maxSpeed) {
                                                    this.playerSpeed = this.maxSpeed;
                                                }
                                            }
                                        }
                                        break;
                                    case 2:
                                        if (this.roadLayout[row][rightColumn] >= 31) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                            this.maxSpeed = 12;
                                        } else if (this.roadLayout[row][rightColumn] < 31 && this.roadLayout[row][rightColumn] >= 10) {
                                            this.canGoLeft = true;
                                            this.canGoRight = false;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = true;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        } else {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = true;
                                            if (!this.hasNitro) {
                                                this.maxSpeed = 9;
                                                if (this.playerSpeed > this.maxSpeed) {
                                                    this.playerSpeed = this.maxSpeed;
                                                }
                                            }
                                        }
                                        break;
                                    case 3:
                                        if (this.roadLayout[row][rightColumn] >= 28) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                        } else if (this.roadLayout[row][rightColumn] < 28) {
                                            this.canGoLeft = true;
                                            this.canGoRight = false;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        }
                                        break;
                                    case 4:
                                        if (this.roadLayout[row][rightColumn] >= 20) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;//右移
                                            this.canSpeedUp = true; //上加速
                                            this.canBrake = true; //减速
                                            this.showSmoke = false;
                                        } else if (this.roadLayout[row][rightColumn] < 20) {
                                            this.canGoLeft = true;
                                            this.canGoRight = false;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;//火焰框
                                                this.nitroTimer = 0;//火焰时间
                                                this.speedFrame = 1;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Otherwise the back strip is under the car. The row is measured
                                // from roadY2, and roadLayoutBack is tested with the same
                                // per-mission rules.
                                row = (125 - this.roadY2) / 18;
                                if (this.playerX <= this.screenWidth / 2) {
                                    switch(this.missionNumber) {
                                    case 1:
                                        if (this.roadLayoutBack[row][leftColumn] >= 32) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                            this.maxSpeed = 12;
                                        } else if (this.roadLayoutBack[row][leftColumn] < 32 && this.roadLayoutBack[row][leftColumn] >= 19) {
                                            this.canGoLeft = false;
                                            this.canGoRight = true;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        } else {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = true;
                                            if (!this.hasNitro) {
                                                this.maxSpeed = 9;
                                                if (this.playerSpeed > this.maxSpeed) {
                                                    this.playerSpeed = this.maxSpeed;
                                                }
                                            }
                                        }
                                        break;
                                    case 2:
                                        if (this.roadLayoutBack[row][leftColumn] >= 31) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                            this.maxSpeed = 12;
                                        } else if (this.roadLayoutBack[row][leftColumn] < 31 && this.roadLayoutBack[row][leftColumn] >= 10) {
                                            this.canGoLeft = false;
                                            this.canGoRight = true;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        } else {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = true;
                                            if (!this.hasNitro) {
                                                this.maxSpeed = 9;
                                                if (this.playerSpeed > this.maxSpeed) {
                                                    this.playerSpeed = this.maxSpeed;
                                                }
                                            }
                                        }
                                        break;
                                    case 3:
                                        if (this.roadLayoutBack[row][leftColumn] >= 28) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                        } else if (this.roadLayoutBack[row][leftColumn] < 28) {
                                            this.canGoLeft = false;
                                            this.canGoRight = true;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        }
                                        break;
                                    case 4:
                                        if (this.roadLayoutBack[row][leftColumn] >= 20) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                        } else if (this.roadLayoutBack[row][leftColumn] < 20) {
                                            this.canGoLeft = false;
                                            this.canGoRight = true;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        }
                                    }
                                } else {
                                    switch(this.missionNumber) {
                                    case 1:
                                        if (this.roadLayoutBack[row][rightColumn] >= 32) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                            this.maxSpeed = 12;
                                        } else if (this.roadLayoutBack[row][rightColumn] < 32 && this.roadLayoutBack[row][rightColumn] >= 19) {
                                            this.canGoLeft = true;
                                            this.canGoRight = false;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        } else {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = true;
                                            if (!this.hasNitro) {
                                                this.maxSpeed = 9;
                                                if (this.playerSpeed > this.maxSpeed) {
                                                    this.playerSpeed = this.maxSpeed;
                                                }
                                            }
                                        }
                                        break;
                                    case 2:
                                        if (this.roadLayoutBack[row][rightColumn] >= 31) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                            this.maxSpeed = 12;
                                        } else if (this.roadLayoutBack[row][rightColumn] < 31 && this.roadLayoutBack[row][rightColumn] >= 10) {
                                            this.canGoLeft = true;
                                            this.canGoRight = false;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        } else {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = true;
                                            if (!this.hasNitro) {
                                                this.maxSpeed = 9;
                                                if (this.playerSpeed > this.maxSpeed) {
                                                    this.playerSpeed = this.maxSpeed;
                                                }
                                            }
                                        }
                                        break;
                                    case 3:
                                        if (this.roadLayoutBack[row][rightColumn] >= 28) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                        } else if (this.roadLayoutBack[row][rightColumn] < 28) {
                                            this.canGoLeft = true;
                                            this.canGoRight = false;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        }
                                        break;
                                    case 4:
                                        if (this.roadLayoutBack[row][rightColumn] >= 20) {
                                            this.canGoLeft = true;
                                            this.canGoRight = true;
                                            this.canSpeedUp = true;
                                            this.canBrake = true;
                                            this.showSmoke = false;
                                        } else if (this.roadLayoutBack[row][rightColumn] < 20) {
                                            this.canGoLeft = true;
                                            this.canGoRight = false;
                                            this.canSpeedUp = false;
                                            this.canBrake = true;
                                            this.playerSpeed = 0;
                                            this.showSmoke = false;
                                            if (this.hasNitro) {
                                                this.hasNitro = false;
                                                this.nitroFrame = 1;
                                                this.nitroTimer = 0;
                                                this.speedFrame = 1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                    }

                    //按键事件
                    if (this.keyHeld) {
                        // Input is applied after this pass's movement, so its effects appear in
                        // the next drawn frame.
                        this.handleInput();
                    }
                    //输入的时间间隔
                    if (this.inputCooldown > 0) {
                        // One step of the shared input delay per pass.
                        --this.inputCooldown;
                    }
                   //帧计数
                    if (this.frameCount < 9999) {
                        // Kept below 10000 so the counter never grows without bound. The wrap to 0
                        // restarts every modulo-based timer from the beginning.
                        ++this.frameCount;
                    } else {
                        this.frameCount = 0;
                    }
                    
                   // repaint() queues a paint of the canvas and serviceRepaints() waits for it, so
                   // the buffer drawn in this pass is on screen before the thread sleeps.
                   this.repaint();
                   this.serviceRepaints();
                   // A 10 ms pause on top of each pass's work time.
                   Thread.sleep(10L);
                }
            }
        } catch (InterruptedException e) {
        }
        //退出程序
        this.midlet.destroyApp(false);
        // Reached once quit is set or the sleep is interrupted; the MIDlet's destroyApp(false) has
        // just been called.
        WRAPPER.exit(this.midlet);
    }
    
    /**
     * Records the key and marks it as held. The game thread acts on it during its next pass, not
     * here.
     */
    public final void keyPressed(int code) {
        this.keyHeld = true;
        this.keyCode = code;
    }
    
    /**
     * Only clears the held flag. Releasing any key therefore stops repeats, even while a different
     * key is still down.
     */
    public final void keyReleased(int code) {
        this.keyHeld = false;
    }
    //处理输入
    private void handleInput() {
        // Applies keyCode to the current screen. The digit codes are the Canvas KEY_NUM values: 50
        // is 2, 51 is 3, 52 is 4, 53 is 5, 54 is 6 and 56 is 8; negative device codes are grouped
        // with them. Most branches act only when inputCooldown is 0 and then reload it. The loop
        // decrements the cooldown right after this call, so a value N allows the next action N
        // passes later, and both 0 and 1 allow one action per pass.
        switch(this.screenState) {
        case 2:
            if (this.inputCooldown == 0) {
                switch(this.keyCode) {
                // Intro screen, code -7: back to the main menu, dropping the intro images;
                // needsInit makes the menu load its images again.
                case -7:
                    this.inputCooldown = 8;
                    this.needsInit = true;
                    this.screenState = 6;
                    this.roundImage = null;
                    this.arrowImage = null;
                    this.enemyPortrait = null;
                    break;
                // Select or key 5 starts the mission. The play screen's first frame then loads the
                // level through loadLevelImages().
                case -6:
                case -5:
                case 53:
                    this.inputCooldown = 8;
                    this.needsInit = true;
                    this.screenState = 3;
                    this.roundImage = null;
                    this.arrowImage = null;
                    this.enemyPortrait = null;
                    break;
                // Next mission, cycling through 1..unlockedMissions; with 3 unlocked the sequence
                // is 1, 2, 3, 1. needsInit reloads the intro images for the new choice.
                case -4:
                case 54:
                    this.inputCooldown = 10;
                    this.needsInit = true;
                    this.rightBlinkPending = true;
                    if (this.missionNumber > this.unlockedMissions - 1) {
                        this.missionNumber = 1;
                        break;
                    }
                    ++this.missionNumber;
                    break;
                // Previous mission, wrapping from 1 to unlockedMissions.
                case -3:
                case 52:
                    this.inputCooldown = 10;
                    this.needsInit = true;
                    this.leftBlinkPending = true;
                    if (this.missionNumber < 2) {
                        this.missionNumber = this.unlockedMissions;
                    } else {
                        --this.missionNumber;
                    }
                    break;
                default:
                    break;
                }
            }
            break;
        // Play screen: during the failure phase only retry and quit are handled; in every other
        // phase the keys drive the car or pause.
        case 3:
            if (this.inputCooldown == 0) {
                if (this.phase == 2) {
                    switch(this.keyCode) {
                    case -7:
                        // -7 retries. needsInit with the play screen unchanged makes the next
                        // frame reload the same mission. The road lists are already empty, because
                        // the failure branch of renderFrame() clears them every frame.
                        this.inputCooldown = 15;
                        this.needsInit = true;
                        this.releaseImages();
                        break;
                    // -6 quits to the main menu after clearing the lists and releasing the level
                    // images.
                    case -6:
                        this.inputCooldown = 15;
                        if (this.obstacles.size() != 0) {
                            this.obstacles.removeAllElements();
                        }

                        if (this.npcCars.size() != 0) {
                            this.npcCars.removeAllElements();
                        }

                        if (this.items.size() != 0) {
                            this.items.removeAllElements();
                        }

                        this.needsInit = true;
                        this.screenState = 6;
                        this.releaseImages();
                        break;
                    default:
                        break;
                    }
                } else {
                    switch(this.keyCode) {
                    // -6 opens the pause menu at RESUME. The mission state is kept because
                    // needsInit is not set.
                    case -6:
                        this.inputCooldown = 15;
                        this.screenState = 7;
                        this.pauseMenuIndex = 0;
                        break;
                    // Steering moves 5 px per pass while the key is held, with no delay, as long
                    // as the surface check allows that direction.
                    case -4:
                    case 54:
                        if (this.canGoRight) {
                            this.inputCooldown = 0;
                            this.playerX += 5;
                        }
                        break;
                    case -3:
                    case 52:
                        if (this.canGoLeft) {
                            this.inputCooldown = 0;
                            this.playerX -= 5;
                        }
                        break;
                    // Braking lowers the speed by 1 per pass, but it is ignored during a boost, so
                    // a boost cannot be cut short this way.
                    case -2:
                    case 56:
                        if (!this.hasNitro && this.canBrake) {
                            this.inputCooldown = 0;
                            if (this.playerSpeed > 0) {
                                --this.playerSpeed;
                            }
                        }
                        break;
                    // Accelerating adds 1 up to maxSpeed. A boost's 15 is above every cap, so
                    // holding this key has no effect on a running boost.
                    case -1:
                    case 50:
                        if (this.canSpeedUp) {
                            this.inputCooldown = 1;
                            if (this.playerSpeed < this.maxSpeed) {
                                ++this.playerSpeed;
                            }
                        }
                        break;
                    // Key 3 starts a boost when one is stored and none is running. The current
                    // speed is saved and the speed jumps to 15; renderFrame() restores the saved
                    // speed when the timer runs out.
                    case 51:
                        if (this.canUseNitro) {
                            this.inputCooldown = 3;
                            if (this.nitroAvailable == 1 && !this.hasNitro) {//启动火箭加速
                                this.nitroAvailable = 0;
                                this.savedSpeed = this.playerSpeed;
                                this.playerSpeed = 15;
                                this.hasNitro = true;
                            }
                        }
                        break;
                    // Key 5 skips the ready sequence during phase 0; in any other phase it
                    // recentres the car at x 64 and stops it.
                    case 53:
                        if (this.phase == 0) {
                            this.phase = 3;
                            this.canUseNitro = true;
                            this.canGoRight = true;
                            this.canGoLeft = true;
                            this.canBrake = true;
                            this.canSpeedUp = true;
                        } else {
                            this.inputCooldown = 5;
                            this.playerX = 64;
                            this.playerSpeed = 0;
                        }
                        break;
                    default:
                        break;
                    }
                }
            }
            break;
        case 6:
            // Main menu: the selection cycles through NEW GAME, HELP, ABOUT and EXIT, and only the
            // selected label is drawn.
            switch(this.menuState) {
            case 0:
                if (this.inputCooldown == 0) {
                    switch(this.keyCode) {
                    case -6:
                    case -5:
                    case 53:
                        this.inputCooldown = 15;
                        switch(this.menuIndex) {
                        // NEW GAME goes to the intro screen for the current missionNumber and
                        // drops the menu images.
                        case 0:
                            this.needsInit = true;
                            this.screenState = 2;
                            this.menuState = 0;
                            this.menuIndex = 0;
                            this.menuBackground = null;
                            this.buttonImage = null;
                            this.helpBackground = null;
                            break;
                        case 1:
                            this.menuState = 1;
                            break;
                        case 2:
                            // ABOUT always opens at its first page, while HELP keeps the current
                            // helpPage.
                            this.menuState = 2;
                            this.helpPage = 0;
                            break;
                        // EXIT sets quit, which ends the main loop at its next check.
                        case 3:
                            System.gc();
                            this.quit = true;
                            break;
                        default:
                            break;
                        }
                        break;
                    // Down wraps from 3 to 0, and up wraps from 0 to 3.
                    case -2:
                    case 56:
                        this.inputCooldown = 15;
                        if (this.menuIndex == 3) {
                            this.menuIndex = 0;
                            break;
                        }

                        ++this.menuIndex;
                        break;
                    case -1:
                    case 50:
                        this.inputCooldown = 15;
                        if (this.menuIndex == 0) {
                            this.menuIndex = 3;
                            break;
                        }

                        --this.menuIndex;
                        break;
                    default:
                        break;
                    }
                }
                break;
            // Help pages 0..6 with wraparound. Forward and back each accept two negative codes and
            // two digit keys.
            case 1:
                if (this.inputCooldown == 0) {
                    switch(this.keyCode) {
                    case -7:
                        this.inputCooldown = 8;
                        this.menuState = 0;
                        break;
                    case -4:
                    case -2:
                    case 54:
                    case 56:
                        this.inputCooldown = 15;
                        if (this.helpPage >= 6) {
                            this.helpPage = 0;
                            break;
                        }

                        ++this.helpPage;
                        break;
                    case -3:
                    case -1:
                    case 50:
                    case 52:
                        this.inputCooldown = 15;
                        if (this.helpPage <= 0) {
                            this.helpPage = 6;
                            break;
                        }

                        --this.helpPage;
                        break;
                    default:
                        // Any other key returns. Nothing follows the switch, so this behaves like
                        // break.
                        return;
                    }
                }
                break;
            // About pages wrap between 0 and 1.
            case 2:
                if (this.inputCooldown == 0) {
                    switch(this.keyCode) {
                    case -7:
                        this.inputCooldown = 8;
                        this.menuState = 0;
                        break;
                    case -4:
                    case -2:
                    case 54:
                    case 56:
                        this.inputCooldown = 15;
                        if (this.helpPage >= 1) {
                            this.helpPage = 0;
                            break;
                        }

                        ++this.helpPage;
                        break;
                    case -3:
                    case -1:
                    case 50:
                    case 52:
                        this.inputCooldown = 15;
                        if (this.helpPage <= 0) {
                            this.helpPage = 1;
                            break;
                        }

                        --this.helpPage;
                        break;
                    default:
                        return;
                    }
                }
                break;
            default:
                break;
            }
            break;
        // Pause screen: with the help overlay closed, the keys work the menu; with it open, they
        // turn the help pages.
        case 7:
            if (this.inputCooldown == 0) {
                if (!this.helpOpen) {
                    switch(this.keyCode) {
                    // -7 goes straight back to play with a short delay.
                    case -7:
                        this.inputCooldown = 3;
                        this.screenState = 3;
                        break;
                    case -6:
                    case -5:
                    case 53:
                        this.inputCooldown = 15;
                        // Select: 0 resumes, 1 opens the help overlay, and 2 abandons the mission,
                        // clearing the lists and level images and returning to the main menu.
                        switch(this.pauseMenuIndex) {
                        case 0:
                            this.screenState = 3;
                            break;
                        case 1:
                            this.helpOpen = true;
                            break;
                        case 2:
                            if (this.obstacles.size() != 0) {
                                this.obstacles.removeAllElements();
                            }

                            if (this.npcCars.size() != 0) {
                                this.npcCars.removeAllElements();
                            }

                            if (this.items.size() != 0) {
                                this.items.removeAllElements();
                            }

                            this.menuCursorImage = null;
                            this.needsInit = true;
                            this.screenState = 6;
                            this.releaseImages();
                            break;
                        default:
                            break;
                        }
                        break;
                    // Unlike the main menu, up and down stop at the ends instead of wrapping.
                    case -2:
                    case 56:
                        this.inputCooldown = 15;
                        if (this.pauseMenuIndex < 2) {
                            ++this.pauseMenuIndex;
                            break;
                        }

                        this.pauseMenuIndex = 2;
                        break;
                    case -1:
                    case 50:
                        this.inputCooldown = 15;
                        if (this.pauseMenuIndex > 0) {
                            --this.pauseMenuIndex;
                            break;
                        }

                        this.pauseMenuIndex = 0;
                        break;
                    default:
                        break;
                    }
                } else {
                    // Help overlay: -7 closes it, and the page keys cycle through 0..6 as on the
                    // main help screen.
                    switch(this.keyCode) {
                    case -7:
                        this.inputCooldown = 5;
                        this.helpOpen = false;
                        break;
                    case -4:
                    case -2:
                    case 54:
                    case 56:
                        this.inputCooldown = 15;
                        if (this.helpPage >= 6) {
                            this.helpPage = 0;
                        } else {
                            ++this.helpPage;
                        }

                        return;
                    case -3:
                    case -1:
                    case 50:
                    case 52:
                        this.inputCooldown = 15;
                        if (this.helpPage <= 0) {
                            this.helpPage = 6;
                        } else {
                            --this.helpPage;
                        }
                        return;
                    default:
                        break;
                    }
                }
            }
            break;
        default:
            break;
        }

    }
    //绘图画面
    private void renderFrame() {
        // Each frame starts with a full-screen clip and a black fill, so clips left by drawFrame()
        // and the previous frame's pixels never carry over. The method then draws the screen
        // chosen by screenState and, during play, also tests contact with obstacles, items and
        // passer-by cars.
        this.graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
        this.graphics.setColor(0);
        this.graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
        this.graphics.setFont(this.font);
        switch(this.screenState) {
        // Splash: the first pass only loads the image and leaves the screen black. Later passes
        // draw it centred on white until splashCounter reaches 40, then hand over to the load
        // screen and drop the image.
        case 0:
            if (this.needsInit) {
                if (this.splashImage == null) {
                    this.splashImage = HuntCanvas.loadImage("/res/sp.png");
                }

                this.needsInit = false;
                return;
            }

            if (this.splashCounter < 40) {
                this.graphics.setColor(255, 255, 255);
                this.graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                this.graphics.drawImage(this.splashImage, (this.screenWidth - this.splashImage.getWidth()) / 2, (this.screenHeight - this.splashImage.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
            } else {
                this.needsInit = true;
                this.screenState = 1;
                this.splashImage = null;
            }
            break;
        // Load screen: reads the save once, then moves to the main menu with needsInit set, so the
        // menu images load next.
        case 1://加载
            if (this.needsInit) {
                this.loadScores();
                this.needsInit = false;
            }

            this.needsInit = true;
            this.screenState = 6;
            break;
        case 2:
            //关卡介绍
            if (this.needsInit) {
                // Intro screen: loads the mission's title image, its enemy sheet and the arrow
                // sheet, once per needsInit.
                switch(this.missionNumber) {
                case 1:
                    this.roundImage = HuntCanvas.loadImage("/res/round1.png");
                    this.enemyPortrait = HuntCanvas.loadImage("/res/enemy1.png");
                    break;
                case 2:
                    this.roundImage = HuntCanvas.loadImage("/res/round2.png");
                    this.enemyPortrait = HuntCanvas.loadImage("/res/enemy2.png");
                    break;
                case 3:
                    this.roundImage = HuntCanvas.loadImage("/res/round3.png");
                    this.enemyPortrait = HuntCanvas.loadImage("/res/enemy3.png");
                    break;
                case 4:
                    this.roundImage = HuntCanvas.loadImage("/res/round4.png");
                    this.enemyPortrait = HuntCanvas.loadImage("/res/enemy4.png");
                }

                this.arrowImage = HuntCanvas.loadImage("/res/niu.png");
                this.needsInit = false;
            }

            this.graphics.setColor(0);
            this.graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
            // Arrow frames 1 and 2 are normal and 3 and 4 are highlighted. A highlight shows for
            // the single frame after an arrow key and is then cleared.
            if (!this.leftBlinkPending) {
                drawFrame(this.graphics, this.arrowImage, 37, 20, 13, 13, 1);
            } else {
                drawFrame(this.graphics, this.arrowImage, 37, 20, 13, 13, 3);
                this.leftBlinkPending = false;
            }

            if (!this.rightBlinkPending) {
                drawFrame(this.graphics, this.arrowImage, 77, 20, 13, 13, 2);
            } else {
                drawFrame(this.graphics, this.arrowImage, 77, 20, 13, 13, 4);
                this.rightBlinkPending = false;
            }

            // Clipping to 17 by 26 at (55, 15) shows only the first frame of the enemy sheet. The
            // clip is reset before the title image is drawn.
            this.graphics.setClip(55, 15, 17, 26);
            this.graphics.drawImage(this.enemyPortrait, 55, 15, Graphics.TOP | Graphics.LEFT);
            this.graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
            this.graphics.drawImage(this.roundImage, 0, 50, Graphics.TOP | Graphics.LEFT);
            this.graphics.setColor(255, 255, 255);
            if (this.missionNumber == 1) {
                this.graphics.drawString("MISSION ONE", 64, 0, Graphics.TOP | Graphics.HCENTER);
            } else if (this.missionNumber == 2) {
                this.graphics.drawString("MISSION TWO", 64, 0, Graphics.TOP | Graphics.HCENTER);
            } else if (this.missionNumber == 3) {
                this.graphics.drawString("MISSION THREE", 64, 0, Graphics.TOP | Graphics.HCENTER);
            } else if (this.missionNumber == 4) {
                this.graphics.drawString("MISSION FOUR", 64, 0, Graphics.TOP | Graphics.HCENTER);
            }

            this.graphics.drawString("TARGET:", 66, 50, Graphics.TOP | Graphics.LEFT);
            // The target and weapon texts come from the arrays, indexed by mission - 1.
            this.graphics.drawString(this.targetNames[this.missionNumber - 1], 66, 65, Graphics.TOP | Graphics.LEFT);
            this.graphics.drawString("WEAPON:", 66, 80, Graphics.TOP | Graphics.LEFT);
            this.graphics.drawString(this.weaponNames[this.missionNumber - 1], 66, 95, Graphics.TOP | Graphics.LEFT);
            break;
        case 3:
            //游戏中
            if (this.needsInit) {
                // First play frame after needsInit: the level is loaded and the attempt reset
                // before anything is drawn.
                this.loadLevelImages();
                this.needsInit = false;
            }
            //绘制道路
            int row;
            // The back strip is drawn first, then the front strip, each cell using its layout id -
            // 1. Rows are placed at the strip top + 18r and columns at 18c.
            for(row = 0; row < 10; ++row) {
                for(int col = 0; col < 7; ++col) {
                    switch(this.missionNumber) {
                    case 1:
                        this.graphics.drawImage(this.tilesMission1[this.roadLayoutBack[row][col] - 1], col * 18, this.roadY2 + row * 18, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 2:
                        this.graphics.drawImage(this.tilesMission2[this.roadLayoutBack[row][col] - 1], col * 18, this.roadY2 + row * 18, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 3:
                        this.graphics.drawImage(this.tilesMission3[this.roadLayoutBack[row][col] - 1], col * 18, this.roadY2 + row * 18, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 4:
                        this.graphics.drawImage(this.tilesMission4[this.roadLayoutBack[row][col] - 1], col * 18, this.roadY2 + row * 18, Graphics.TOP | Graphics.LEFT);
                    }
                }
            }

            for(row = 0; row < 10; ++row) {
                for(int col = 0; col < 7; ++col) {
                    switch(this.missionNumber) {
                    case 1:
                        this.graphics.drawImage(this.tilesMission1[this.roadLayout[row][col] - 1], col * 18, this.roadY1 + row * 18, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 2:
                        this.graphics.drawImage(this.tilesMission2[this.roadLayout[row][col] - 1], col * 18, this.roadY1 + row * 18, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 3:
                        this.graphics.drawImage(this.tilesMission3[this.roadLayout[row][col] - 1], col * 18, this.roadY1 + row * 18, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 4:
                        this.graphics.drawImage(this.tilesMission4[this.roadLayout[row][col] - 1], col * 18, this.roadY1 + row * 18, Graphics.TOP | Graphics.LEFT);
                    }
                }
            }

            // Smoke under the car while it is on a slowing surface.
            if (this.showSmoke) {
                drawFrame(this.graphics, this.smokeImage, this.playerX, 152, this.smokeWidth, this.smokeHeight, this.smokeFrame);
            }

            int index;
            int[] entry;
            // Obstacle pass: removes obstacles below the screen, resolves contact with the car by
            // side and type, lets each obstacle shove the enemy sideways, and draws it.
            for(index = 0; index < this.obstacles.size(); ++index) {
                entry = (int[])this.obstacles.elementAt(index);
                // Remembered for the passer-by car test later in this frame; with at most one
                // obstacle alive, this is its position.
                this.obstacleX = entry[0];
                this.obstacleY = entry[1];
                if (entry[1] > this.screenHeight) {
                    this.obstacles.removeElementAt(index);
                }
                //与之相撞
                switch(getHitSide(this.playerX, 125, 17, 27, entry[0], entry[1], 20, 15, this.playerSpeed)) {
                // The 20 by 15 obstacle box is tested against the car box; the response depends
                // first on the side of contact and then on the type.
                case 1:
                    switch(entry[2]) {
                    // Type 1 slows the car by 2 on every pass of contact while the speed is above
                    // 5 and no boost runs, so 12 becomes 10, 8, 6 and then 4. The obstacle stays
                    // on the road.
                    case 1:
                        if (!this.hasNitro && this.playerSpeed > 5) {
                            this.playerSpeed -= 2;
                        }
                        break;
                    // Type 2 adds ten seconds by raising the tens counter, unless it is already at
                    // 10, and is then used up.
                    case 2:
                        if (this.timeTens < 10) {
                            ++this.timeTens;
                        }
                        this.obstacles.removeElementAt(index);
                        break;
                    // Type 3 stops the car and is shoved 5 px right on each pass of contact. Once
                    // its x passes 90, the screen width less 18 and its own 20, it is removed.
                    case 3:
                        this.playerSpeed = 0;
                        this.skidSide = 1;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (entry[0] > this.screenWidth - 18 - 20) {
                            this.obstacles.removeElementAt(index);
                        } else {
                            entry[0] += 5;
                        }
                        break;
                    // Types 4, 6 and 7 stop the car, cancel any boost and knock the car 5 px left,
                    // while the obstacle stays where it is.
                    case 4:
                        this.playerSpeed = 0;
                        this.skidSide = 1;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX -= 5;
                        break;
                    // Type 5 is used up on contact. It restores the boost only when the previous
                    // one is fully spent: none stored, gauge at 1 and timer at 0.
                    case 5:
                        //补充火箭
                        if (this.nitroAvailable == 0 && this.speedFrame == 1 && this.nitroTimer == 0) {
                            this.nitroAvailable = 1;
                            this.speedFrame = 6;
                            this.nitroTimer = 18;
                            this.obstacles.removeElementAt(index);
                            break;
                        }

                        this.obstacles.removeElementAt(index);
                        break;
                    case 6:
                        this.playerSpeed = 0;
                        this.skidSide = 1;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX -= 5;
                        break;
                    case 7:
                        this.playerSpeed = 0;
                        this.skidSide = 1;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX -= 5;
                    }
                    break;
                // Contact at the car's bottom-left corner gives the same outcomes mirrored: type 3
                // is shoved left and removed once its x is below 18, and the car is knocked right.
                case 2:
                    switch(entry[2]) {
                    case 1:
                        if (!this.hasNitro && this.playerSpeed > 5) {
                            this.playerSpeed -= 2;
                        }
                        break;
                    case 2:
                        if (this.timeTens < 10) {
                            ++this.timeTens;
                        }

                        this.obstacles.removeElementAt(index);
                        break;
                    case 3:
                        this.playerSpeed = 0;
                        this.skidSide = 3;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (entry[0] < 18) {
                            this.obstacles.removeElementAt(index);
                        } else {
                            entry[0] -= 5;
                        }
                        break;
                    case 4:
                        this.playerSpeed = 0;
                        this.skidSide = 3;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX += 5;
                        break;
                    case 5:
                        if (this.nitroAvailable == 0 && this.speedFrame == 1 && this.nitroTimer == 0) {
                            this.nitroAvailable = 1;
                            this.speedFrame = 6;
                            this.nitroTimer = 18;
                            this.obstacles.removeElementAt(index);
                            break;
                        }

                        this.obstacles.removeElementAt(index);
                        break;
                    case 6:
                        this.playerSpeed = 0;
                        this.skidSide = 3;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX += 5;
                        break;
                    case 7:
                        this.playerSpeed = 0;
                        this.skidSide = 3;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX += 5;
                    }
                    break;
                // Other overlap, typically head-on. Type 3 is moved to y 103, so its bottom at 118
                // sits just ahead of the car's top at 125; the heavier types push the car away
                // from their left edge.
                case 3:
                    switch(entry[2]) {
                    case 1:
                        if (!this.hasNitro && this.playerSpeed > 5) {
                            this.playerSpeed -= 2;
                        }
                        break;
                    case 2:
                        if (this.timeTens < 10) {
                            ++this.timeTens;
                        }

                        this.obstacles.removeElementAt(index);
                        break;
                    case 3:
                        this.playerSpeed = 0;
                        this.skidSide = 2;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        entry[1] = 103;
                        break;
                    case 4:
                        this.playerSpeed = 0;
                        this.skidSide = 2;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (this.playerX >= entry[0]) {
                            this.playerX += 5;
                        } else if (this.playerX + 17 <= entry[0] + 20) {
                            this.playerX -= 5;
                        }
                        break;
                    case 5:
                        if (this.nitroAvailable == 0 && this.speedFrame == 1 && this.nitroTimer == 0) {
                            this.nitroAvailable = 1;
                            this.speedFrame = 6;
                            this.nitroTimer = 18;
                            this.obstacles.removeElementAt(index);
                            break;
                        }

                        this.obstacles.removeElementAt(index);
                        break;
                    case 6:
                        this.playerSpeed = 0;
                        this.skidSide = 2;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (this.playerX >= entry[0]) {
                            this.playerX += 5;
                        } else if (this.playerX + 17 <= entry[0] + 20) {
                            this.playerX -= 5;
                        }
                        break;
                    case 7:
                        this.playerSpeed = 0;
                        this.skidSide = 2;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (this.playerX >= entry[0]) {
                            this.playerX += 5;
                        } else if (this.playerX + 17 <= entry[0] + 20) {
                            this.playerX -= 5;
                        }
                    }
                }

                // An enemy touching this obstacle starts a push. The enemy moves 5 px per pass
                // toward the middle until it is 25 px past the obstacle's x; for example, an
                // obstacle at 54 pushes it right until enemyX exceeds 79.
                if (isOverlapping(0, this.enemyX, this.enemyY, 17, 26, entry[0], entry[1], 20, 15)) {
                    this.enemyPushing = true;
                }

                if (this.enemyPushing) {
                    if (entry[0] <= this.screenWidth / 2) {
                        if (this.enemyX <= entry[0] + 25) {
                            this.enemyX += 5;
                        } else {
                            this.enemyPushing = false;
                        }
                    } else if (this.enemyX > entry[0] - 25) {
                        this.enemyX -= 5;
                    } else {
                        this.enemyPushing = false;
                    }
                }

                // The frame equals the type, so the obstacle sheet's frame order must follow the
                // type numbers.
                drawFrame(this.graphics, obstacleImage, entry[0], entry[1], 20, 15, entry[2]);
            }

            // Item pass: removes items below the screen, resolves contact with the car, and draws
            // each item.
            for(index = 0; index < this.items.size(); ++index) {
                //道具的碰撞
                int[] item = (int[])this.items.elementAt(index);
                if (item[1] > this.screenHeight) {
                    this.items.removeElementAt(index);
                }

                switch(getHitSide(this.playerX, 125, 17, 27, item[0], item[1], this.itemWidth, this.itemHeight, this.playerSpeed)) {
                case 1:
                    switch(item[2]) {
                    // Type 1 stops the car and cancels any boost. It is shoved 5 px right per pass
                    // while its right side stays clear of the roadside column, and removed
                    // otherwise. The left-corner case shoves it left down to x 18.
                    case 1:
                        this.playerSpeed = 0;
                        this.skidSide = 1;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (item[0] + 13 <= this.screenWidth - 18) {
                            item[0] += 5;
                        } else {
                            this.items.removeElementAt(index);
                        }
                        break;
                    // Type 2 stays on the road, shows a spark and lowers maxSpeed to 11.
                    case 2:
                        this.skidSide = 2;
                        this.showSkid = true;
                        this.maxSpeed = 11;
                        break;
                    // Type 3 stops both cars, starts the explosion over the car, is removed and
                    // fails the mission.
                    case 3:
                        this.playerSpeed = 0;
                        this.enemySpeed = 0;
                        this.bombHit = true;
                        this.items.removeElementAt(index);
                        this.phase = 2;
                    }
                    break;
                case 2:
                    switch(item[2]) {
                    case 1:
                        this.playerSpeed = 0;
                        this.skidSide = 3;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (item[0] >= 18) {
                            item[0] -= 5;
                            break;
                        }

                        this.items.removeElementAt(index);
                        break;
                    case 2:
                        this.skidSide = 2;
                        this.showSkid = true;
                        this.maxSpeed = 11;
                        break;
                    case 3:
                        this.playerSpeed = 0;
                        this.enemySpeed = 0;
                        this.bombHit = true;
                        this.items.removeElementAt(index);
                        this.phase = 2;
                    }
                    break;
                case 3:
                    switch(item[2]) {
                    case 1:
                        this.playerSpeed = 0;
                        this.skidSide = 2;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        // Head-on with type 1: the item moves to y 100, with its bottom at 116
                        // just ahead of the car.
                        item[1] = 100;
                        break;
                    case 2:
                        this.skidSide = 2;
                        this.showSkid = true;
                        this.maxSpeed = 11;
                        break;
                    case 3:
                        this.playerSpeed = 0;
                        this.enemySpeed = 0;
                        this.bombHit = true;
                        this.items.removeElementAt(index);
                        this.phase = 2;
                    }
                }

                // Type 3 uses the mine sheet and the shared frame counter, which steps up for each
                // drawn mine and then holds at 3. Other types use the item sheet at frame = type.
                if (item[2] == 3) {
                    drawFrame(this.graphics, this.mineImage, item[0], item[1], this.itemWidth, this.itemHeight, this.mineFrame);
                    if (this.mineFrame > 2) {
                        this.mineFrame = 3;
                    } else {
                        ++this.mineFrame;
                    }
                } else {
                    drawFrame(this.graphics, this.propImage, item[0], item[1], this.itemWidth, this.itemHeight, item[2]);
                }
            }

            // Passer-by car pass: removes cars outside y -50..160, resolves contact with the
            // player's car, lets each one shove the enemy, lets the remembered obstacle shove it,
            // and draws it.
            for(index = 0; index < this.npcCars.size(); ++index) {
                entry = (int[])this.npcCars.elementAt(index);
                if (entry[1] > this.screenHeight || entry[1] < -50) {
                    this.npcCars.removeElementAt(index);
                }

                npcCollision:
                switch(this.missionNumber) {
                case 1:
                    switch(getHitSide(this.playerX, 124, 17, 27, entry[0], entry[1], this.npcWidth, this.npcHeight, this.playerSpeed - entry[3])) {
                    case 1:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 1;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX -= 5;
                        break npcCollision;
                    case 2:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 3;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX += 5;
                        break npcCollision;
                    case 3:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 2;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (this.playerX >= entry[0]) {
                            this.playerX += 5;
                        } else if (this.playerX + 17 <= entry[0] + 20) {
                            this.playerX -= 5;
                        }
                        break npcCollision;
                    default:
                        break npcCollision;
                    }
                case 2:
                    switch(getHitSide(this.playerX, 124, 17, 27, entry[0], entry[1], this.npcWidth, this.npcHeight, this.playerSpeed - entry[3])) {
                    case 1:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 1;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX -= 5;
                        break npcCollision;
                    case 2:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 3;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX += 5;
                        break npcCollision;
                    case 3:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 2;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (this.playerX >= entry[0]) {
                            this.playerX += 5;
                        } else if (this.playerX + 17 <= entry[0] + 20) {
                            this.playerX -= 5;
                        }
                        break npcCollision;
                    default:
                        break npcCollision;
                    }
                case 3:
                    // In missions 3 and 4, the lower types and the tall type go through identical
                    // tests and responses.
                    if (entry[2] < 2) {
                        switch(getHitSide(this.playerX, 124, 17, 27, entry[0], entry[1], this.npcWidth, this.npcHeight, this.playerSpeed - entry[3])) {
                        case 1:
                            if (this.playerSpeed > 5) {
                                this.playerSpeed = 5;
                            }

                            this.skidSide = 1;
                            this.showSkid = true;
                            if (this.hasNitro) {
                                this.speedFrame = 1;
                                this.hasNitro = false;
                                this.nitroFrame = 1;
                                this.nitroTimer = 0;
                            }

                            this.playerX -= 5;
                            break npcCollision;
                        case 2:
                            if (this.playerSpeed > 5) {
                                this.playerSpeed = 5;
                            }

                            this.skidSide = 3;
                            this.showSkid = true;
                            if (this.hasNitro) {
                                this.speedFrame = 1;
                                this.hasNitro = false;
                                this.nitroFrame = 1;
                                this.nitroTimer = 0;
                            }

                            this.playerX += 5;
                            break npcCollision;
                        case 3:
                            if (this.playerSpeed > 5) {
                                this.playerSpeed = 5;
                            }

                            this.skidSide = 2;
                            this.showSkid = true;
                            if (this.hasNitro) {
                                this.speedFrame = 1;
                                this.hasNitro = false;
                                this.nitroFrame = 1;
                                this.nitroTimer = 0;
                            }

                            if (this.playerX >= entry[0]) {
                                this.playerX += 5;
                            } else if (this.playerX + 17 <= entry[0] + 20) {
                                this.playerX -= 5;
                            }
                            break npcCollision;
                        default:
                            break npcCollision;
                        }
                    }

                    switch(getHitSide(this.playerX, 124, 17, 27, entry[0], entry[1], this.npcWidth, this.npcHeight, this.playerSpeed - entry[3])) {
                    case 1:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 1;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX -= 5;
                        break npcCollision;
                    case 2:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 3;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX += 5;
                        break npcCollision;
                    case 3:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 2;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (this.playerX >= entry[0]) {
                            this.playerX += 5;
                        } else if (this.playerX + 17 <= entry[0] + 20) {
                            this.playerX -= 5;
                        }
                        break npcCollision;
                    default:
                        break npcCollision;
                    }
                case 4:
                    if (entry[2] < 3) {
                        switch(getHitSide(this.playerX, 124, 17, 27, entry[0], entry[1], this.npcWidth, this.npcHeight, this.playerSpeed - entry[3])) {
                        case 1:
                            if (this.playerSpeed > 5) {
                                this.playerSpeed = 5;
                            }

                            this.skidSide = 1;
                            this.showSkid = true;
                            if (this.hasNitro) {
                                this.speedFrame = 1;
                                this.hasNitro = false;
                                this.nitroFrame = 1;
                                this.nitroTimer = 0;
                            }

                            this.playerX -= 5;
                            break npcCollision;
                        case 2:
                            if (this.playerSpeed > 5) {
                                this.playerSpeed = 5;
                            }

                            this.skidSide = 3;
                            this.showSkid = true;
                            if (this.hasNitro) {
                                this.speedFrame = 1;
                                this.hasNitro = false;
                                this.nitroFrame = 1;
                                this.nitroTimer = 0;
                            }

                            this.playerX += 5;
                            break npcCollision;
                        case 3:
                            if (this.playerSpeed > 5) {
                                this.playerSpeed = 5;
                            }

                            this.skidSide = 2;
                            this.showSkid = true;
                            if (this.hasNitro) {
                                this.speedFrame = 1;
                                this.hasNitro = false;
                                this.nitroFrame = 1;
                                this.nitroTimer = 0;
                            }

                            if (this.playerX >= entry[0]) {
                                this.playerX += 5;
                            } else if (this.playerX + 17 <= entry[0] + 20) {
                                this.playerX -= 5;
                            }
                            break npcCollision;
                        default:
                            break npcCollision;
                        }
                    }

                    switch(getHitSide(this.playerX, 124, 17, 27, entry[0], entry[1], this.npcWidth, this.npcHeight, this.playerSpeed - entry[3])) {
                    case 1:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 1;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX -= 5;
                        break npcCollision;
                    case 2:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 3;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        this.playerX += 5;
                        break npcCollision;
                    case 3:
                        if (this.playerSpeed > 5) {
                            this.playerSpeed = 5;
                        }

                        this.skidSide = 2;
                        this.showSkid = true;
                        if (this.hasNitro) {
                            this.speedFrame = 1;
                            this.hasNitro = false;
                            this.nitroFrame = 1;
                            this.nitroTimer = 0;
                        }

                        if (this.playerX >= entry[0]) {
                            this.playerX += 5;
                        } else if (this.playerX + 17 <= entry[0] + 20) {
                            this.playerX -= 5;
                        }
                        break npcCollision;
                    default:
                        break npcCollision;
                    }
                default:
                    break;
                }

                // Enemy push from a passer-by car, tested with the tall box shifted 1 px left; the
                // push follows the same rule as for obstacles.
                if (isOverlapping(0, this.enemyX, this.enemyY, 17, 26, entry[0] - 1, entry[1], this.npc1Width, this.npc1Height)) {
                    this.npcPushing = true;
                }

                if (this.npcPushing) {
                    if (entry[0] <= this.screenWidth / 2) {
                        if (this.enemyX <= entry[0] + 25) {
                            this.enemyX += 5;
                        } else {
                            this.npcPushing = false;
                        }
                    } else if (this.enemyX > entry[0] - 25) {
                        this.enemyX -= 5;
                    } else {
                        this.npcPushing = false;
                    }
                }

                // A passer-by car touching the remembered obstacle is pushed 5 px per pass away
                // from it. If the obstacle is on the left half, the car moves right while its x is
                // at most the obstacle's x + 16; otherwise it moves left while its right edge
                // reaches the obstacle.
                if (isOverlapping(0, entry[0], entry[1], this.npc1Width, this.npc1Height, this.obstacleX, this.obstacleY, 20, 15)) {
                    this.npcPushed = true;
                }

                if (this.npcPushed) {
                    if (this.obstacleX <= this.screenWidth / 2) {
                        if (entry[0] <= this.obstacleX + 16) {
                            entry[0] += 5;
                        } else {
                            this.npcPushed = false;
                        }
                    } else if (entry[0] + 17 >= this.obstacleX) {
                        entry[0] -= 5;
                    } else {
                        this.npcPushed = false;
                    }
                }

                // Sprite choice by mission and type. The tall sprite is used only for mission 3
                // type 2 and mission 4 type 3.
                switch(this.missionNumber) {
                case 1:
                    if (entry[2] == 0) {
                        drawFrame(this.graphics, this.npcImage, entry[0], entry[1], this.npcWidth, this.npcHeight, 1);
                    } else if (entry[2] == 1) {
                        drawFrame(this.graphics, this.npcImage, entry[0], entry[1], this.npcWidth, this.npcHeight, 2);
                    }
                    break;
                case 2:
                    if (entry[2] == 0) {
                        drawFrame(this.graphics, this.npcImage, entry[0], entry[1], this.npcWidth, this.npcHeight, 2);
                    } else if (entry[2] == 1) {
                        drawFrame(this.graphics, this.npcImage, entry[0], entry[1], this.npcWidth, this.npcHeight, 3);
                    }
                    break;
                case 3:
                    if (entry[2] == 0) {
                        drawFrame(this.graphics, this.npcImage, entry[0], entry[1], this.npcWidth, this.npcHeight, 1);
                    } else if (entry[2] == 1) {
                        drawFrame(this.graphics, this.npcImage, entry[0], entry[1], this.npcWidth, this.npcHeight, 2);
                    } else if (entry[2] == 2) {
                        drawFrame(this.graphics, this.npc1Image, entry[0], entry[1], this.npc1Width, this.npc1Height, 1);
                    }
                    break;
                case 4:
                    if (entry[2] == 0) {
                        drawFrame(this.graphics, this.npcImage, entry[0], entry[1], this.npcWidth, this.npcHeight, 4);
                    } else if (entry[2] == 1) {
                        drawFrame(this.graphics, this.npcImage, entry[0], entry[1], this.npcWidth, this.npcHeight, 2);
                    } else if (entry[2] == 2) {
                        drawFrame(this.graphics, this.npcImage, entry[0], entry[1], this.npcWidth, this.npcHeight, 3);
                    } else if (entry[2] == 3) {
                        drawFrame(this.graphics, this.npc1Image, entry[0], entry[1], this.npc1Width, this.npc1Height, 1);
                    }
                }
            }
            
            // The enemy and the car are drawn after the road objects, so they appear on top of
            // them.
            drawFrame(this.graphics, this.enemyImage, this.enemyX, this.enemyY, 17, 26, this.enemyFrame);
            drawFrame(this.graphics, this.playerCarImage, this.playerX, 125, 17, 27, this.playerFrame);
            // Contacts with the enemy, obstacles and passer-by cars map getHitSide 1, 2 and 3 to
            // skidSide 1 (spark to the right), 3 (spark to the left) and 2 (spark 8 px above the
            // car). The flag is cleared after one frame, so sparks show only on passes with
            // contact.
            if (this.showSkid) {
                if (this.skidSide == 1) {
                    drawFrame(this.graphics, this.fireFlowerImage, this.playerX + 2, 125, this.fireFlowerWidth, this.fireFlowerHeight, 1);
                } else if (this.skidSide == 2) {
                    drawFrame(this.graphics, this.fireFlowerImage, this.playerX, 117, this.fireFlowerWidth, this.fireFlowerHeight, 2);
                } else if (this.skidSide == 3) {
                    drawFrame(this.graphics, this.fireFlowerImage, this.playerX - 3, 125, this.fireFlowerWidth, this.fireFlowerHeight, 3);
                }

                this.showSkid = false;
            }
            
            //火箭加速
            if (this.hasNitro) {
                // The flame is drawn below the car while a boost runs. When run() has run the
                // timer out, the boost ends here and the saved speed returns. A boost cancelled by
                // a collision never reaches this, so the speed set by the collision stays.
                drawFrame(this.graphics, this.fireImage, this.playerX, 147, this.fireWidth, this.fireHeight, this.nitroFrame);
                if (this.nitroTimer < 1) {
                    this.hasNitro = false;
                    this.nitroFrame = 1;
                    this.nitroTimer = 0;
                    this.speedFrame = 1;
                    this.playerSpeed = this.savedSpeed;
                }
            }

            // Explosion over the enemy after a hit, or over the car after a type-3 item.
            if (this.enemyHit) {
                drawFrame(this.graphics, this.bombImage, this.enemyX - 4, this.enemyY + 1, this.bombWidth, this.bombHeight, this.bombFrame);
            }

            if (this.bombHit) {
                drawFrame(this.graphics, this.bombImage, this.playerX - 4, 126, this.bombWidth, this.bombHeight, this.bombFrame);
            }

            // Speedometer frame from speed: 0-2 gives 1, 3-5 gives 2, 6-8 gives 3, 9-11 gives 4,
            // and 12 or a boost's 15 gives 5.
            if (this.playerSpeed <= 12) {
                this.speedLevel = this.playerSpeed / 3 + 1;
            } else {
                this.speedLevel = 5;
            }

            // HUD: the speedometer, the boost gauge, the distance bar with its fixed marker at 73
            // and the enemy marker at hudLimitY, then the two clock digits at x 56 and 66.
            drawFrame(this.graphics, this.speedBarImage, this.speedBarX, this.speedBarY, this.speedBarWidth, this.speedBarHeight, this.speedLevel);
            drawFrame(this.graphics, this.speedImage, this.speedX, this.speedY, this.speedWidth, this.speedHeight, this.speedFrame);
            this.graphics.drawImage(this.hudBarImage, this.hudX, 0, Graphics.TOP | Graphics.LEFT);
            drawFrame(this.graphics, this.hudDotImage, this.hudX - 1, 73, 7, 8, 1);
            drawFrame(this.graphics, this.hudDotImage, this.hudX - 1, this.hudLimitY, 7, 8, 2);
            //数字帧
            drawFrame(this.graphics, this.digitImage, 56, 5, 8, 12, this.timeTens + this.digitOffset);
            drawFrame(this.graphics, this.digitImage, 66, 5, 8, 12, this.timeOnes + this.digitOffset);
            // Chosen after the digits are drawn, so the switch to the under-ten-seconds frames
            // takes effect on the following frame.
            if (this.timeTens == 1) {//不足十秒时换另一组数字
                this.digitOffset = 10;
            } else {
                this.digitOffset = 0;
            }

            switch(this.phase) {
            case 0://准备动画帧
                // READY takes its highlight colour once it is in place. The clip is reset because
                // the last drawFrame() left it narrowed.
                if (this.readyTextY == 30) {
                    this.graphics.setColor(193, 248, 246);
                }
                this.graphics.setClip(0, 0, screenWidth, screenHeight);
                this.graphics.drawString("READY", 64, this.readyTextY + 20, Graphics.TOP | Graphics.HCENTER);
                // Enemy preview of the ready sequence, drawn with the current damage frame.
                drawFrame(this.graphics, this.enemyImage, 80, this.readyFadeY, 17, 26, this.enemyFrame);
                return;
            case 1://关卡通关动画
                // Completion: the car is held at speed 0, and the road objects and controls are
                // cleared on every frame of this phase.
                this.playerSpeed = 0;
                if (this.obstacles.size() != 0) {
                    this.obstacles.removeAllElements();
                }

                if (this.npcCars.size() != 0) {
                    this.npcCars.removeAllElements();
                }

                if (this.items.size() != 0) {
                    this.items.removeAllElements();
                }

                this.canUseNitro = false;
                this.canGoRight = false;
                this.canGoLeft = false;
                this.canBrake = false;
                this.canSpeedUp = false;
                this.graphics.setColor(16776960);
                this.graphics.drawString("COMPLETE", this.screenWidth / 2, this.screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
                // The mission score is the time left on the clock: counters 5 and 8 give 4 * 10 +
                // 7 = 47. The total sums the four per-mission slots.
                this.missionScores[this.missionNumber - 1] = (this.timeTens - 1) * 10 + (this.timeOnes - 1);
                this.totalScore = this.missionScores[0] + this.missionScores[1] + this.missionScores[2] + this.missionScores[3];
                // Unlocks the next mission, but never beyond 4.
                if (this.unlockedMissions < 4) {
                    if (this.unlockedMissions < this.missionNumber + 1) {
                        this.unlockedMissions = this.missionNumber + 1;
                    }
                } else {
                    this.unlockedMissions = 4;
                }
                //通关奖章动画
                if (this.completeY == 65) {
                    this.graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("SCORE", 60, 90, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString(Integer.toString(this.missionScores[this.missionNumber - 1]), 100, 90, Graphics.TOP | Graphics.LEFT);
                    // The total is shown only after mission 4; earlier missions show just their
                    // own score.
                    if (this.missionNumber == 4) {
                        this.graphics.drawString("TOTAL", 60, 150, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString(Integer.toString(this.totalScore), 100, 150, Graphics.TOP | Graphics.LEFT);
                    }
                    //按总分显示奖章
                    if (this.totalScore >= 80) {
                        // Badge from the running total: 80 and up gets frame 3, 60 to 79 frame 2,
                        // 40 to 59 frame 1, and below 40 no badge.
                        drawFrame(this.graphics, this.badgeImage, 78, 120, 20, 20, 3);
                    } else if (this.totalScore >= 60 && this.totalScore < 80) {
                        drawFrame(this.graphics, this.badgeImage, 78, 120, 20, 20, 2);
                    } else if (this.totalScore >= 40 && this.totalScore < 60) {
                        drawFrame(this.graphics, this.badgeImage, 78, 120, 20, 20, 1);
                    }

                    // After 30 result passes, the total enters the best list. It replaces the
                    // lowest slot if it is higher, and one upward pass of swaps moves it into
                    // place: with {90, 70, 50, 20} and 60, the list becomes {90, 70, 60, 50}.
                    if (this.timeUp >= 30) {
                        if (this.totalScore > this.bestScores[3]) {
                            this.bestScores[3] = this.totalScore;
                        }

                        for(int i = 2; i >= 0; --i) {
                            if (this.bestScores[i + 1] > this.bestScores[i]) {
                                int swap = this.bestScores[i];
                                this.bestScores[i] = this.bestScores[i + 1];
                                this.bestScores[i + 1] = swap;
                            }
                        }

                        // Saved at once. Then either the next mission starts on the next frame,
                        // with its tiles released before missionNumber changes, or, after mission
                        // 4, the game returns to the main menu.
                        this.saveScores();
                        this.needsInit = true;
                        if (this.missionNumber < 4) {
                            this.releaseImages();
                            ++this.missionNumber;
                        } else {
                            this.needsInit = true;
                            this.screenState = 6;
                            this.menuState = 0;
                            this.releaseImages();
                        }
                    }
                }
                break;
            case 2://游戏结束动画
                // Failure: any boost is dropped, the car stops, and objects and controls are
                // cleared on every frame. After 30 result passes, the QUIT and RETRY prompts
                // appear on white boxes.
                if (this.hasNitro) {
                    this.hasNitro = false;
                    this.nitroFrame = 1;
                    this.nitroTimer = 24;
                    this.speedFrame = 1;
                }

                this.playerSpeed = 0;
                if (this.obstacles.size() != 0) {
                    this.obstacles.removeAllElements();
                }

                if (this.npcCars.size() != 0) {
                    this.npcCars.removeAllElements();
                }

                if (this.items.size() != 0) {
                    this.items.removeAllElements();
                }

                this.canUseNitro = false;
                this.canGoRight = false;
                this.canGoLeft = false;
                this.canBrake = false;
                this.canSpeedUp = false;
                this.graphics.setColor(16711680);
                this.graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                this.graphics.drawString("GAME OVER", this.screenWidth / 2, this.screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
                if (this.timeUp >= 30) {
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.fillRect(2, 108, 35, 20);
                    this.graphics.fillRect(90, 108, 35, 20);
                    this.graphics.setColor(0, 0, 0);
                    this.graphics.drawString("QUIT", 2, 108, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("RETRY", 90, 108, Graphics.TOP | Graphics.LEFT);
                }
            }
            break;
        case 6://菜单栏
            // The menu images load once per visit to the menu screen.
            if (this.needsInit) {
                this.menuBackground = HuntCanvas.loadImage("/res/menuback.png");
                this.buttonImage = HuntCanvas.loadImage("/res/anniu.png");
                this.helpBackground = HuntCanvas.loadImage("/res/beijing.png");
                this.needsInit = false;
            }

            switch(this.menuState) {
            case 0://菜单界面
                this.graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                // The button image at (13, 112) carries the selected label, drawn centred at y
                // 125.
                this.graphics.drawImage(this.menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                this.graphics.drawImage(this.buttonImage, 13, 112, Graphics.TOP | Graphics.LEFT);
                this.graphics.setColor(16777215);
                switch(this.menuIndex) {
                case 0:
                    this.graphics.drawString("NEW GAME", 64, 125, Graphics.TOP | Graphics.HCENTER);
                    break;
                case 1:
                    this.graphics.drawString("HELP", 64, 125, Graphics.TOP | Graphics.HCENTER);
                    break;
                case 2:
                    this.graphics.drawString("ABOUT", 64, 125, Graphics.TOP | Graphics.HCENTER);
                    break;
                case 3:
                    this.graphics.drawString("EXIT", 64, 125, Graphics.TOP | Graphics.HCENTER);
                    break;
                }
                break;
            case 1://游戏规则界面
                // Help pages: seven pages of fixed text at 15 px per line. The anchor 0 on the
                // first heading is treated as TOP | LEFT in MIDP.
                this.graphics.drawImage(this.helpBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                switch(this.helpPage) {
                case 0:
                    this.graphics.setColor(200, 250, 0);
                    this.graphics.drawString("Game rules:", 0, 0, 0);
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("The player controls a po-", 0, 15, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-lice car,which shall chase", 0, 30, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("and hit the lawbreakers'", 0, 45, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("car for three times in re-", 0, 60, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-gulated time.If the play-", 0, 75, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-ers failed to pursue law-", 0, 90, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-breakers' car or the dis-", 0, 105, Graphics.TOP | Graphics.LEFT);
                    break;
                case 1:
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("-tance between them is ", 0, 0, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("out of the limited range, ", 0, 15, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("game is over. There are ", 0, 30, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("properties to extend rac-", 0, 45, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-ing time and to stimulate", 0, 60, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("the speed in the racing ", 0, 75, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("channel.There is a table ", 0, 90, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("about speed and the roc-", 0, 105, Graphics.TOP | Graphics.LEFT);
                    break;
                case 2:
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("-ket stimulator on the ", 0, 0, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("right corner of screen.", 0, 15, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("Press button 3 to start ", 0, 30, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("the rocket stimulator,wh-", 0, 45, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-ich can only be obtained", 0, 60, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("after the former one is ", 0, 75, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("used up.In driving player ", 0, 90, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("will come cross stake,st-", 0, 105, Graphics.TOP | Graphics.LEFT);
                    break;
                case 3:
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("-one,water,roadblock,sh-", 0, 0, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-aft cover of city water", 0, 15, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("network and so on.The ", 0, 30, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("lawbreakers' car will thro-", 0, 45, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-w down nails,boxes and", 0, 60, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("bombs,etc.once their cars", 0, 75, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("enter player\u2019s sight.", 0, 90, Graphics.TOP | Graphics.LEFT);
                    this.graphics.setColor(200, 250, 0);
                    this.graphics.drawString("Operation instruction:", 0, 105, Graphics.TOP | Graphics.LEFT);
                    break;
                case 4:
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("button 2 for accelerating", 0, 0, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("button 8 for slow down", 0, 15, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("button 4 for moving left", 0, 30, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("button 6 for moving right", 0, 45, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("button 3 for activating", 0, 60, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("the rocket stimulator", 0, 75, Graphics.TOP | Graphics.LEFT);
                    this.graphics.setColor(200, 250, 0);
                    this.graphics.drawString("Items instruction:", 0, 90, Graphics.TOP | Graphics.LEFT);
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("clock: extends countdown", 0, 105, Graphics.TOP | Graphics.LEFT);
                    break;
                case 5:
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("time", 0, 0, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("rocket stimulator:it can ", 0, 15, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("maintain an fastest spe-", 0, 30, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-ed for 6 second and disa-", 0, 45, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-ppear after hitting sth.", 0, 60, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("boxes: block the police car", 0, 75, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("nails: minimize the speed", 0, 90, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("bombs: game is over if ", 0, 105, Graphics.TOP | Graphics.LEFT);
                    break;
                case 6:
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("being hit by the bomb", 0, 0, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("roadblock: block the police", 0, 15, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString(" car.", 0, 30, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("shaft cover of city water ", 0, 45, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("network: block the police ", 0, 60, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("car.", 0, 75, Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 2://关于界面
                // About pages: two pages of fixed text on the help background, selected by
                // helpPage 0 and 1.
                this.graphics.drawImage(this.helpBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
                switch(this.helpPage) {
                case 0:
                    this.graphics.setColor(200, 250, 0);
                    this.graphics.drawString("ABOUT", 48, 0, 0);
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("Brightsoft is a profess-", 0, 15, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-ional company which de-", 0, 30, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-als in mobile games and ", 0, 45, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("other mobile products ,", 0, 60, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("you can find the best and", 0, 75, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("cheapest games here which", 0, 90, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("can make your game exper-", 0, 105, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-ience much more wonderful,", 0, 120, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("each game is selected care-", 0, 135, Graphics.TOP | Graphics.LEFT);
                    break;
                case 1:
                    this.graphics.setColor(255, 255, 255);
                    this.graphics.drawString("-fully by our professional", 0, 0, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("staffs in order to make ", 0, 15, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("you satisfied. If you have", 0, 30, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("any questions or sugges-", 0, 45, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-tions,please login our ", 0, 60, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("website:www.brightsoft.", 0, 75, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("example to find the answers or", 0, 90, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("email us at support@bright-", 0, 105, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("-soft.example,we will be", 0, 120, Graphics.TOP | Graphics.LEFT);
                    this.graphics.drawString("waiting for you!", 0, 135, Graphics.TOP | Graphics.LEFT);
                }
            }
            break;
        case 7:
            // Pause screen: the first frame only loads the cursor and shows black. Later frames
            // draw the three labels at y 32, 50 and 68 and place the cursor at 32 + 18 *
            // pauseMenuIndex, beside the selected label.
            if (this.menuCursorImage == null) {
                this.menuCursorImage = HuntCanvas.loadImage("/res/dj.png");
            } else {
                this.graphics.setColor(0);
                this.graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                this.graphics.setColor(16777215);
                this.graphics.drawString("RESUME", this.screenWidth / 2, 32, Graphics.TOP | Graphics.HCENTER);
                this.graphics.drawString("HELP", this.screenWidth / 2, 50, Graphics.TOP | Graphics.HCENTER);
                this.graphics.drawString("EXIT", this.screenWidth / 2, 68, Graphics.TOP | Graphics.HCENTER);
                this.graphics.drawImage(this.menuCursorImage, 32, 32 + this.pauseMenuIndex * 18, Graphics.TOP | Graphics.LEFT);
                // Help overlay: a black fill hides the menu, then the same seven pages as the main
                // help screen are drawn according to helpPage.
                if (this.helpOpen) {
                    this.graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
                    this.graphics.setColor(0, 0, 0);
                    this.graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
                    this.graphics.setColor(255, 255, 255);
                    switch(this.helpPage) {
                    case 0:
                        this.graphics.setColor(200, 250, 0);
                        this.graphics.drawString("Game rules:", 0, 0, 0);
                        this.graphics.setColor(255, 255, 255);
                        this.graphics.drawString("The player controls a po-", 0, 15, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("-lice car,which shall chase", 0, 30, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("and hit the lawbreakers'", 0, 45, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("car for three times in re-", 0, 60, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("-gulated time.If the play-", 0, 75, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("-ers failed to pursue law-", 0, 90, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("-breakers' car or the dis-", 0, 105, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 1:
                        this.graphics.setColor(255, 255, 255);
                        this.graphics.drawString("-tance between them is ", 0, 0, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("out of the limited range, ", 0, 15, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("game is over. There are ", 0, 30, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("properties to extend rac-", 0, 45, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("-ing time and to stimulate", 0, 60, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("the speed in the racing ", 0, 75, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("channel.There is a table ", 0, 90, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("about speed and the roc-", 0, 105, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 2:
                        this.graphics.setColor(255, 255, 255);
                        this.graphics.drawString("-ket stimulator on the ", 0, 0, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("right corner of screen.", 0, 15, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("Press button 3 to start ", 0, 30, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("the rocket stimulator,wh-", 0, 45, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("-ich can only be obtained", 0, 60, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("after the former one is ", 0, 75, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("used up.In driving player ", 0, 90, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("will come cross stake,st-", 0, 105, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 3:
                        this.graphics.setColor(255, 255, 255);
                        this.graphics.drawString("-one,water,roadblock,sh-", 0, 0, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("-aft cover of city water", 0, 15, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("network and so on.The ", 0, 30, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("lawbreakers' car will thro-", 0, 45, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("-w down nails,boxes and", 0, 60, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("bombs,etc.once their cars", 0, 75, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("enter player\u2019s sight.", 0, 90, Graphics.TOP | Graphics.LEFT);
                        this.graphics.setColor(200, 250, 0);
                        this.graphics.drawString("Operation instruction:", 0, 105, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 4:
                        this.graphics.setColor(255, 255, 255);
                        this.graphics.drawString("button 2 for accelerating", 0, 0, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("button 8 for slow down", 0, 15, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("button 4 for moving left", 0, 30, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("button 6 for moving right", 0, 45, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("button 3 for activating", 0, 60, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("the rocket stimulator", 0, 75, Graphics.TOP | Graphics.LEFT);
                        this.graphics.setColor(200, 250, 0);
                        this.graphics.drawString("Items instruction:", 0, 90, Graphics.TOP | Graphics.LEFT);
                        this.graphics.setColor(255, 255, 255);
                        this.graphics.drawString("clock: extends countdown", 0, 105, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 5:
                        this.graphics.setColor(255, 255, 255);
                        this.graphics.drawString("time", 0, 0, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("rocket stimulator:it can ", 0, 15, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("maintain an fastest spe-", 0, 30, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("-ed for 6 second and disa-", 0, 45, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("-ppear after hitting sth.", 0, 60, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("boxes: block the police car", 0, 75, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("nails: minimize the speed", 0, 90, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("bombs: game is over if ", 0, 105, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 6:
                        this.graphics.setColor(255, 255, 255);
                        this.graphics.drawString("being hit by the bomb", 0, 0, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("roadblock: block the police", 0, 15, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString(" car.", 0, 30, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("shaft cover of city water ", 0, 45, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("network: block the police ", 0, 60, Graphics.TOP | Graphics.LEFT);
                        this.graphics.drawString("car.", 0, 75, Graphics.TOP | Graphics.LEFT);
                    }
                }
            }
        }

    }
}
