/*
 * Turns a delimited text reply into at most 30 ScoreRecord entries kept in static fields, so other
 * classes read the results through objScore and Arrlen after ReadXML returns. Each call first
 * replaces the array with 30 blank records and then fills it from the input.
 */
package pridevan.onlineScore;

public class XMLParser
	{
	   public static ScoreRecord[] objScore;
		 
	   public static int Arrlen;
	   String[] ArrParent;
	   String[] ArrChild;
		
		// Records are separated by '~', fields within a record by '#'
		public void ReadXML(String data)
		{
			
			System.out.println("Fectched url = "+data);
			// The array size is fixed at 30, so any records past the 30th are dropped.
			objScore=new ScoreRecord[30];
			ArrParent=new String[30];
			ArrChild=new String[3];
			
			for(int j=0;j<objScore.length;j++)
			{					
			   objScore[j]=new ScoreRecord("","","");						
			}	
		
			try
			{		
				System.out.println("strlen"+data.length());
				
				// An empty string is handled like null, giving one "NA" placeholder row.
				if(data.length()==0)
			    data=null;
				
				if(data!=null)
				{ 
					System.out.println("str!=null");					
					if(data.contains("~"))
					{
						ArrParent=data.split("~");
						// Arrlen counts every record, including ones with fewer than three fields;
						// those stay blank. For example, "a#1#X~b#2" gives Arrlen 2, and the
						// second record keeps empty strings.
						Arrlen=Math.min(ArrParent.length,objScore.length);													
					}
					else
					{	
						ArrChild=data.split("#");
						Arrlen=1;
					}
				}
				else
				{
					System.out.println("str=null");
					Arrlen=1;
				}

				if(data==null)
			    {	
					System.out.println("string is null nothing to fetch from url");					
					
					objScore[0] = new ScoreRecord("NA","NA","NA");							
				}
				else if(ArrParent.length>0&&data.contains("~")&&data!=null) 
			    {									
					for(int i=0;i<ArrParent.length&&i<objScore.length;i++)
				    {
					  ArrChild=ArrParent[i].split("#");	

					  // Fields after the third are ignored.
					  if(ArrChild.length>2)					
					  objScore[i] = new ScoreRecord(ArrChild[0],ArrChild[1],ArrChild[2]);							
				    }			
				}
				else if(ArrChild.length>2&&!data.contains("~")&&data!=null)	    	
				{
				  // With no '~', the whole string is one record, filled only when it has at least
				  // three '#'-separated fields; Arrlen is 1 either way.
				  objScore[0] = new ScoreRecord(ArrChild[0],ArrChild[1],ArrChild[2]);					
				}

			}catch(Exception e){
				
				// Exceptions are only logged, so records filled before the failure stay in place.
				System.out.println("ReadXML:"+e);
			}		
		}

	}
