-- Stand-in for the sign-in framework's authority table.
create table authority (username varchar(100) not null, name varchar(100) not null, organization varchar(100) not null);
